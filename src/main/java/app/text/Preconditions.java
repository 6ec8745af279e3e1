/*
 * Throws IllegalArgumentException or IllegalStateException when a condition is false, with the
 * message converted by String.valueOf, so a null message becomes "null".
 */
package app.text;

abstract class Preconditions {

  static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }
}
