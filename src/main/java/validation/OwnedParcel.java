/*
 * Marker interface with a nested check delegating directly to ParcelMatchers.check.
 */
package validation;

public interface OwnedParcel extends ParcelMarker {
  abstract class OwnedParcelCheck {
    public static boolean check(OwnedParcel parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
