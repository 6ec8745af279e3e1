/*
 * Declares a pair of hooks for start and stop notifications.
 */
package app.ui.callback;

public interface Callbacks {

    void onStart();

    void onStop();
}
