/*
 * Marker interface with no members of its own besides ParcelMarker's.
 */
package validation;

public interface PagedParcel extends ParcelMarker {
}
