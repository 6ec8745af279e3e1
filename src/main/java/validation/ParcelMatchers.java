/*
 * Passes any non-null ParcelMarker whatever its sub-interface, so null is the only input that
 * fails.
 */
package validation;

/**
 * The one check behind the marker interfaces' check helpers: a parcel passes when there is one.
 */
public final class ParcelMatchers {

  private ParcelMatchers() {
  }

  public static boolean check(ParcelMarker parcel) {
    return parcel != null;
  }
}
