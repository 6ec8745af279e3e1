/*
 * Connects a MultiSelectorActivity to its inflated layout: the constructor looks up the recycler
 * view and search bar and routes save-button clicks to onSaveButtonClicked, and unbind clears them
 * again.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class MultiSelectorActivity_ViewBinding extends ParentActivity_ViewBinding {

    private MultiSelectorActivity target;
    private View saveButton;

    public MultiSelectorActivity_ViewBinding(final MultiSelectorActivity target, View source) {
        // The parent binding runs first, so its views are set before this class's own.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout missing these ids fails here rather than later.
        target.recyclerView =
                    Utils.findRequiredViewAsType(
                            source, R.id.search_result_recyclerview, "field 'recyclerView'", EmptyViewRecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(
                source, R.id.search_bar, "field 'searchView'", SearchView.class);
        View view = Utils.findRequiredView(source, R.id.save, "method 'onSaveButtonClicked'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onSaveButtonClicked(); } });
    }

    @Override
    public void unbind() {
        MultiSelectorActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchView = null;
        saveButton.setOnClickListener(null);
        saveButton = null;

        super.unbind();
    }
}
