/*
 * Callback that receives a single int position whenever an implementer reports a change.
 */
package app.presenter;

public interface PositionListener {

    void onPositionChanged(int position);
}
