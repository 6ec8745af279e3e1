/*
 * Binds the activity's views and its two click handlers on top of the ParentActivity_ViewBinding
 * bindings, and undoes both on unbind(). The fab and filters views are kept in fields so their
 * listeners can be removed later. Clicks go through DebouncingOnClickListener to onAddClick and
 * onFiltersClicked, and unbind() clears the target fields, detaches both listeners and then calls
 * the superclass unbind().
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.TopActionsBarView;

public class SkinInstanceViewerActivity_ViewBinding extends ParentActivity_ViewBinding {
    private SkinInstanceViewerActivity target;

    /**
     * These fields hold the clickable views so unbind() can remove their listeners; the filters
     * view has no matching field on the activity.
     */
    private View fabView;
    private View filtersView;

    @UiThread
    public SkinInstanceViewerActivity_ViewBinding(SkinInstanceViewerActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.skin_instance_status_list, "field 'recyclerView'", RecyclerView.class);

        // The description names both the field and the click method, so a missing view reports
        // both in its error.
        View fab = Utils.findRequiredView(source, R.id.skin_instance_fab, "field 'fab' and method 'onAddClick'");
        // castView checks the fab's type separately from the lookup and throws if it is not a
        // FloatingActionButton.
        target.fab = Utils.castView(fab, R.id.skin_instance_fab, "field 'fab'", FloatingActionButton.class);
        fabView = fab;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onAddClick once.
        fab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAddClick();
            }
        });

        target.search = Utils.findRequiredViewAsType(source, R.id.instance_viewer_search, "field 'search'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.instances_search_view, "field 'searchView'", MaterialSearchView.class);
        target.topActionsBar = Utils.findRequiredViewAsType(source, R.id.top_actions_bar, "field 'topActionsBar'", TopActionsBarView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        target.selectorView = Utils.findRequiredViewAsType(source, R.id.resident_associate_intent, "field 'selectorView'", ResidentSectionSelectorView.class);
        target.dropdownView = Utils.findRequiredViewAsType(source, R.id.resident_associate_dropdownview, "field 'dropdownView'", ResidentSectionDropdownView.class);

        // This view is looked up only to attach the onFiltersClicked handler; it is not stored on
        // the activity.
        View filters = Utils.findRequiredView(source, R.id.instance_viewer_filters, "method 'onFiltersClicked'");
        filtersView = filters;
        filters.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFiltersClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinInstanceViewerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, a second unbind() throws rather than reaching the listener cleanup,
        // which would fail on the cleared view fields.
        this.target = null;

        target.recyclerView = null;
        target.fab = null;
        target.search = null;
        target.searchView = null;
        target.topActionsBar = null;
        target.swipeRefreshLayout = null;

        target.selectorView = null;
        target.dropdownView = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // no longer hold the activity.
        fabView.setOnClickListener(null);
        fabView = null;
        filtersView.setOnClickListener(null);
        filtersView = null;

        // The superclass unbind() runs last, after this class has released its own views and
        // listeners.
        super.unbind();
    }
}
