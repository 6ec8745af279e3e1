/*
 * Defines a single-select menu with one group of two icon entries, defer and refuse, whose values
 * are null; defer starts ticked.
 */
package app.popupmenu;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class ActionPopupMenu extends BasePopupMenu {
    public ActionPopupMenu(Context context) {
        super(context);
    }

    @Override
    public PopupMenuItem[][] createItems() {
        return new PopupMenuItem[][] {
            new PopupMenuItem [] {
                createIconItem(R.drawable.care_task_action_defer, R.string.action_defer, null, true),
                createIconItem(R.drawable.care_task_action_refuse, R.string.action_refuse, null, false)
            },
        };
    }
}
