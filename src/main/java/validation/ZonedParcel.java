/*
 * Marker interface; nested ZonedParcelCheck returns ParcelMatchers.check for the given parcel.
 */
package validation;

public interface ZonedParcel extends ParcelMarker {
  abstract class ZonedParcelCheck {
    public static boolean check(ZonedParcel parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
