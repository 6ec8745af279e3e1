/*
 * Receives a dialog's outcome: onConfirm to go ahead, onDiscard to drop the change.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

public interface ConfirmationListener {
    void onConfirm();

    void onDiscard();
}
