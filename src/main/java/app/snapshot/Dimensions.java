/*
 * Immutable width and height pair, with no range or sign checks.
 */
package app.snapshot;

public class Dimensions {

  public final int width;
  public final int height;

  public Dimensions(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
