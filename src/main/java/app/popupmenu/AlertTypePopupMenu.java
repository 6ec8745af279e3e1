/*
 * Builds a multi-select filter menu in three groups. The first is a default entry that, when
 * clicked, clears every group and ticks only itself. The second is a completed and refused pair
 * with Boolean values, and the third holds warning and alarm entries keyed by string values.
 */
package app.popupmenu;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class AlertTypePopupMenu extends BasePopupMenu {

    public AlertTypePopupMenu(Context context) {
        // Passing false turns off single-select, so clicking an already ticked item leaves its
        // group unticked.
        super(context, false);
    }

    @Override
    PopupMenuItem[][] createItems() {
        return new PopupMenuItem[][] {
            new PopupMenuItem [] {
                createFlaggedItem(R.string.activity_filter_default, null, false, true),
            },
            new PopupMenuItem [] {
                createLabelItem(R.string.caretaskstate_completed_short, true, false),
                createLabelItem(R.string.caretaskstate_refused, false, true),
            },
            new PopupMenuItem [] {
                createLabelItem(R.string.client_alert_warning, "warning", false),
                createLabelItem(R.string.client_alert_alarm, "alarm", false),
            },
        };
    }
}
