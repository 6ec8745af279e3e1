/*
 * Binds a list row's title and dates text views by id from the row view and releases them on
 * unbind. A second unbind throws because the target has already been cleared.
 */
package uk.co.elladex.carerapp.ui.needs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NeedsSummaryListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private NeedsSummaryListAdapter.ViewHolder target;

    public NeedsSummaryListAdapter$ViewHolder_ViewBinding(NeedsSummaryListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups fail immediately if the id is absent or the view is not a TextView.
        target.titleView = Utils.findRequiredViewAsType(source, 2131363273, "field 'titleView'", TextView.class);
        target.datesView = Utils.findRequiredViewAsType(source, 2131362204, "field 'datesView'", TextView.class);
    }

    @Override
    public void unbind() {
        NeedsSummaryListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleView = null;
            target.datesView = null;
        }
    }

}
