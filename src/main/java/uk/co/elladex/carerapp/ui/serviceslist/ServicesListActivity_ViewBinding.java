/*
 * Fills each bound view field of ServicesListActivity by looking up its id under the given root
 * view. Utils.findRequiredViewAsType throws an exception naming the field when an id is missing or
 * the view has the wrong type. unbind reverses the work: it nulls every field it set, then lets
 * the parent binding clear its own.
 */
package uk.co.elladex.carerapp.ui.serviceslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class ServicesListActivity_ViewBinding extends ParentActivity_ViewBinding {
    private ServicesListActivity target;

    public ServicesListActivity_ViewBinding(ServicesListActivity target, View view) {
        // The parent binding runs first, so the inherited fields are set before this class's own.
        super(target, view);
        this.target = target;
        target.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", SearchView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_to_refresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.loader = Utils.findRequiredViewAsType(view, R.id.progress_layout, "field 'loader'", LinearLayout.class);
        target.mostUsedLabelView = Utils.findRequiredViewAsType(view, R.id.service_most_used_label, "field 'mostUsedLabelView'", TextView.class);
        target.mostUsedRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_most_used, "field 'mostUsedRecyclerView'", EmptyViewRecyclerView.class);
        target.allLabelView = Utils.findRequiredViewAsType(view, R.id.service_type_label, "field 'allLabelView'", TextView.class);
        target.allRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_all, "field 'allRecyclerView'", EmptyViewRecyclerView.class);
    }

    @Override
    public void unbind() {
        ServicesListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared before the fields, so the binding itself stops
            // holding the activity.
            this.target = null;
            target.searchView = null;
            target.pullToRefresh = null;
            target.loader = null;
            target.mostUsedLabelView = null;
            target.mostUsedRecyclerView = null;
            target.allLabelView = null;
            target.allRecyclerView = null;
            super.unbind();
        }
    }
}
