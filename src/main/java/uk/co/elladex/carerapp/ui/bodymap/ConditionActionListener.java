/*
 * Callback interface with one method, onDismiss, which takes no arguments.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public interface ConditionActionListener {
    void onDismiss();
}
