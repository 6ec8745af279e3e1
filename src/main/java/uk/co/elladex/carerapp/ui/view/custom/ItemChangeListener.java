/*
 * Callback for a changed item, flagging whether it was appended.
 */
package uk.co.elladex.carerapp.ui.view.custom;

public interface ItemChangeListener {
    void onItemChanged(Object item, boolean isAppended);
}
