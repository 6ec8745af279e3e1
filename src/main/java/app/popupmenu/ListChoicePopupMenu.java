/*
 * Single-select menu offering confirm, edit and yes, each holding its own label resource id as its
 * value. No entry starts ticked, so no tick shows until one is clicked.
 */
package app.popupmenu;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class ListChoicePopupMenu extends BasePopupMenu {

    public ListChoicePopupMenu (Context context) {
        super(context);
    }

    @Override
    public PopupMenuItem[][] createItems() {
        return new PopupMenuItem[][] {
            new PopupMenuItem [] {
                createLabelItem(R.string.button_confirm, R.string.button_confirm, false),
                createLabelItem(R.string.button_edit, R.string.button_edit, false),
                createLabelItem(R.string.button_yes, R.string.button_yes, false),
            },
        };
    }
}
