/*
 * Callback that receives a single int value.
 */
package app.util2;

public interface ValueListener {
  void onValue(int value);
}
