/*
 * Snapshot with final timestamp, marker, dimensions, toggle, index and count fields, serving
 * toggle and dimensions through Layout2.
 */
package app.snapshot;

public class Snapshot implements Layout2 {

  public final long timestamp;

  public final Marker marker;
  public final Dimensions dimensions;
  public final Toggle toggle;

  public final int index;
  public final int count;

  public Snapshot(long timestamp, Marker marker, Dimensions dimensions, Toggle toggle, int index, int count) {
    this.timestamp = timestamp;
    this.marker = marker;
    this.dimensions = dimensions;
    this.toggle = toggle;
    this.index = index;
    this.count = count;
  }

  @Override
  public Toggle getToggle() {
    return toggle;
  }

  @Override
  public Dimensions getDimensions() {
    return dimensions;
  }

  public Marker getMarker() {
    return marker;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean isBefore(long millis) {
    // Strictly earlier: a snapshot at 1000 gives false for isBefore(1000) and true for
    // isBefore(1001).
    return timestamp < millis;
  }
}
