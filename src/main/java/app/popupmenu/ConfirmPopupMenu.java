/*
 * Single-select menu with confirm and yes entries, each using its own label resource id as its
 * value, so getIdForValue maps either value back to that id.
 */
package app.popupmenu;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class ConfirmPopupMenu extends BasePopupMenu {

    public ConfirmPopupMenu (Context context) {
        super(context);
    }

    @Override
    public PopupMenuItem[][] createItems() {
        return new PopupMenuItem[][] {
            new PopupMenuItem [] {
                createLabelItem(R.string.button_confirm, R.string.button_confirm, false),
                createLabelItem(R.string.button_yes, R.string.button_yes, false),
            },
        };
    }
}
