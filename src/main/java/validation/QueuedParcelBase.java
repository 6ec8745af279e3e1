/*
 * Marker interface; nested QueuedParcelBaseCheck simply delegates its parcel to
 * ParcelMatchers.check.
 */
package validation;

public interface QueuedParcelBase extends ParcelMarker {
  abstract class QueuedParcelBaseCheck {
    public static boolean check(QueuedParcelBase parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
