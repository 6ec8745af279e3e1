/*
 * Empty marker interface, adding only ParcelMarker to implementing types' supertypes.
 */
package validation;

public interface QueuedParcel extends ParcelMarker {
}
