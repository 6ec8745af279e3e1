/*
 * Marker interface whose nested check returns the ParcelMatchers.check result as is.
 */
package validation;

public interface PooledParcel extends ParcelMarker {
  abstract class PooledParcelCheck {
    public static boolean check(PooledParcel parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
