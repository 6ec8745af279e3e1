/*
 * Marker interface; nested ParcelSinkCheck returns whatever ParcelMatchers.check gives for it.
 */
package validation;

public interface ParcelSink extends ParcelMarker {
  abstract class ParcelSinkCheck {
    public static boolean check(ParcelSink parcel) {
      return ParcelMatchers.check(parcel);
    }
  }
}
