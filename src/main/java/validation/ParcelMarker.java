package validation;

/**
 * Root of the parcel marker interfaces. Declares no members; the sub-interfaces name a kind of
 * parcel and the check helpers hand any of them to ParcelMatchers.
 */
public interface ParcelMarker {
}
