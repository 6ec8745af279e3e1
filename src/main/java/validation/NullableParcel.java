/*
 * Marker interface whose nested check hands the parcel straight to ParcelMatchers.check.
 */
package validation;

public interface NullableParcel extends ParcelMarker {
  abstract class NullableParcelCheck {
    public static boolean check(NullableParcel parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
