/*
 * Single-select menu of timing options with integer values 1, 4, 8, 12 and 24, plus an as-needed
 * entry whose value is null. Night starts ticked, and as an OptionsPopupMenu it builds its popup
 * during construction rather than on first show.
 */
package app.popupmenu;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class OptionsPopupMenu extends BasePopupMenu {
    public OptionsPopupMenu(Context context) {
        super(context);
    }

    @Override
    public PopupMenuItem[][] createItems() {
        return new PopupMenuItem[][] {
            new PopupMenuItem [] {
                createLabelItem(R.string.popup_option_morning, 1, false),
                createLabelItem(R.string.popup_option_evening, 4, false),
                createLabelItem(R.string.popup_option_night, 8, true),
                createLabelItem(R.string.popup_option_all_day, 12, false),
                createLabelItem(R.string.popup_option_immediate, 24, false),
                createLabelItem(R.string.popup_option_as_needed, null, false),
            },
        };
    }
}
