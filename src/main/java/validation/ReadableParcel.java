/*
 * Marker interface whose nested check forwards directly to ParcelMatchers.check, unchanged.
 */
package validation;

public interface ReadableParcel extends ParcelMarker {
  abstract class ReadableParcelCheck {
    public static boolean check(ReadableParcel parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
