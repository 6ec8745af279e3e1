/*
 * Immutable holder of one enabled flag, set at construction.
 */
package app.snapshot;

public class Toggle {

  public final boolean enabled;

  public Toggle(boolean enabled) {
    this.enabled = enabled;
  }
}
