/*
 * Single-select menu with Boolean values: the default entry holds false and starts ticked, and the
 * second entry holds true.
 */
package app.popupmenu;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class BooleanPopupMenu extends BasePopupMenu {

    public BooleanPopupMenu(Context context) {
        super(context);
    }

    @Override
    public PopupMenuItem[][] createItems() {
        return new PopupMenuItem[][] {
            new PopupMenuItem [] {
                createLabelItem(R.string.activity_filter_default, false, true),
                createLabelItem(2131952965, true, false),
            },
        };
    }
}
