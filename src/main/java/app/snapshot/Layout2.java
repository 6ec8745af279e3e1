/*
 * Exposes a layout's toggle and dimensions; Snapshot implements it.
 */
package app.snapshot;

public interface Layout2 {
  Toggle getToggle();
  Dimensions getDimensions();
}
