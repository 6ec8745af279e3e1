/*
 * Binds the list screen's seven view fields by looking up each id in the given root view, after
 * the parent binding has run. Each lookup fails if its view is absent or has another type. unbind
 * nulls the same fields and then unbinds the parent. It may be called only once, since a second
 * call finds no target and throws.
 */
package uk.co.elladex.carerapp.ui.needs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class NeedsSummaryListActivity_ViewBinding extends ParentActivity_ViewBinding {

    private NeedsSummaryListActivity target;

    public NeedsSummaryListActivity_ViewBinding(NeedsSummaryListActivity target, View source) {
        // The parent binding runs first, so inherited views are set before this class binds its
        // own.
        super(target, source);
        this.target = target;

        target.pullToRefresh = Utils.findRequiredViewAsType(source, 2131362952, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131362974, "field 'recyclerView'", EmptyViewRecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, 2131362649, "field 'loader'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, 2131362291, "field 'emptyLayout'", RelativeLayout.class);
        target.emptyMessageView = Utils.findRequiredViewAsType(source, 2131362293, "field 'emptyMessageView'", TextView.class);
        target.lastTimeUpdatedLayout = Utils.findRequiredViewAsType(source, 2131362613, "field 'lastTimeUpdatedLayout'", LinearLayout.class);
        target.lastTimeUpdatedView = Utils.findRequiredViewAsType(source, 2131362611, "field 'lastTimeUpdatedView'", TextView.class);
    }

    @Override
    public void unbind() {
        NeedsSummaryListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so any repeated unbind takes the
            // IllegalStateException branch.
            this.target = null;
            target.pullToRefresh = null;
            target.recyclerView = null;
            target.loader = null;
            target.emptyLayout = null;
            target.emptyMessageView = null;
            target.lastTimeUpdatedLayout = null;
            target.lastTimeUpdatedView = null;
            // The parent is unbound last, after this class has released its own fields.
            super.unbind();
        }
    }

}
