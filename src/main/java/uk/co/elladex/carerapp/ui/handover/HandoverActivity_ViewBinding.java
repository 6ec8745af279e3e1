/*
 * Binds HandoverActivity's search icon, search view and filter label on top of the parent
 * recycler-view binding, and routes filter-label taps to onFiltersClicked. The constructor lets
 * the parent bind first; unbind clears this class's fields and listener before the parent's, and
 * throws if called again.
 */
package uk.co.elladex.carerapp.ui.handover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity_ViewBinding;

public class HandoverActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private HandoverActivity activity;
    private View filtersView;

    public HandoverActivity_ViewBinding(HandoverActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        activity.search = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_searchIconView, "field 'search'", ImageView.class);
        activity.searchView = Utils.findRequiredViewAsType(source, R.id.fragmentHandover_searchView, "field 'searchView'", MaterialSearchView.class);
        // findRequiredView throws when the id is missing, so the filters label must exist in the
        // layout; castView then fails if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.fragmentHandover_filtersView, "field 'filters' and method 'onFiltersClicked'");
        activity.filters = Utils.castView(view, R.id.fragmentHandover_filtersView, "field 'filters'", TextView.class);
        // Kept so unbind can detach the listener after the activity's field has been nulled.
        filtersView = view;
        // The debouncing listener fires once for a burst of quick taps, so the presenter is not
        // asked to open filters several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onFiltersClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HandoverActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.search = null;
        activity.searchView = null;
        activity.filters = null;

        filtersView.setOnClickListener(null);
        filtersView = null;

        super.unbind();
    }
}
