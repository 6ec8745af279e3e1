package app.snapshot;

/**
 * What a Snapshot is tagged with; declares no members.
 */
public interface Marker {
}
