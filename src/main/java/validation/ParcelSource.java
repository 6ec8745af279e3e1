/*
 * Marker interface; nested ParcelSourceCheck forwards the parcel to ParcelMatchers.check
 * unchanged.
 */
package validation;

public interface ParcelSource extends ParcelMarker {
  abstract class ParcelSourceCheck {
    public static boolean check(ParcelSource parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
