/*
 * Receiver for ViewContract: onResult for each text, onDone when finished.
 */
package ui.views;

/**
 * Shows a result as text, or hides it once there is nothing left to show.
 */
public interface ResultListener {

    void onResult(String result);

    void onDone();
}
