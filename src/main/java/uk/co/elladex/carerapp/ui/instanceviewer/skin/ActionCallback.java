/*
 * Callback with one no-argument, no-result method that a caller runs to trigger an action.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public interface ActionCallback {
    void run();
}
