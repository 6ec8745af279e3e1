/*
 * Binding that fills AlarmListActivity's view fields from the inflated layout, after the parent
 * binding has run, and wires the filters view to onFiltersClicked. It keeps the target and the
 * filters view so that unbind can null every field it set, detach the click listener and then let
 * the parent clear its own bindings. A second unbind throws because target is already null.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AlarmListActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private AlarmListActivity target;

    /**
     * Kept only so unbind can remove the click listener set below.
     */
    private View filtersView;

    public AlarmListActivity_ViewBinding(AlarmListActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent or has the wrong view type, and the description
        // string goes into that error.
        target.listViewContainer = Utils.findRequiredViewAsType(source, 2131363217, "field 'listViewContainer'", SwipeRefreshLayout.class);
        target.emptyViewContainer = Utils.findRequiredViewAsType(source, 2131363216, "field 'emptyViewContainer'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131362974, "field 'recyclerView'", RecyclerView.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, 2131362943, "field 'progressBarView'", LinearLayout.class);
        target.search = Utils.findRequiredViewAsType(source, 2131363052, "field 'search'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, 2131363070, "field 'searchView'", MaterialSearchView.class);
        // Looked up as a plain View first because the same view backs both a field and a click
        // method, then cast for the field.
        View view = Utils.findRequiredView(source, 2131362389, "field 'filters' and method 'onFiltersClicked'");
        target.filters = Utils.castView(view, 2131362389, "field 'filters'", TextView.class);
        filtersView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFiltersClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AlarmListActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listViewContainer = null;
        target.emptyViewContainer = null;
        target.recyclerView = null;
        target.progressBarView = null;
        target.search = null;
        target.searchView = null;
        target.filters = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        filtersView.setOnClickListener(null);
        filtersView = null;

        // The parent is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
