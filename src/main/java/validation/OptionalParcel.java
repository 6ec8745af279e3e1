/*
 * Marker interface; its nested check just returns ParcelMatchers.check on the parcel.
 */
package validation;

public interface OptionalParcel extends ParcelMarker {
  abstract class OptionalParcelCheck {
    public static boolean check(OptionalParcel parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
