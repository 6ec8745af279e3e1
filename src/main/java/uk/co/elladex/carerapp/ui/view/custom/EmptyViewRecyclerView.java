/*
 * RecyclerView that swaps its own visibility with a separate empty view according to the adapter's
 * item count. Construction fixes the item size, installs a snapping linear layout manager and adds
 * a splitter decoration sized by item_splitter. setAdapter registers an observer so every change,
 * insertion or removal re-runs the check, and it also checks once straight away. The empty view
 * must be set before setAdapter for that first check to apply; with no adapter or no empty view,
 * visibility is left as it is.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.utils.SnappingLinearLayoutManager;

import watchers.ItemSplitterDecoration;

public class EmptyViewRecyclerView extends RecyclerView {
    private View emptyView;

    public EmptyViewRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHasFixedSize(true);
        setLayoutManager(new SnappingLinearLayoutManager(getContext()));
        setSplitterHeight(R.dimen.item_splitter);
    }

    private void updateEmptyState() {
        Adapter adapter = getAdapter();
        if (adapter != null && emptyView != null) {
            setEmptyState(adapter.getItemCount());
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // Range changes and moves are not observed; they never alter the item count, so the
            // empty state cannot change.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyState();
                }
            });
        }
        updateEmptyState();
    }

    public void setEmptyView(View v) {
        this.emptyView = v;
    }

    private void removeAllItemDecorations() {
        for (int i = 0; i < getItemDecorationCount(); i++) {
            removeItemDecorationAt(i);
        }
    }

    private void setEmptyState(int count) {
        // Example: removing the last item fires onItemRangeRemoved, which arrives here with 0,
        // shows the empty view and hides this list with GONE.
        if (count == 0) {
            emptyView.setVisibility(VISIBLE);
            setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            setVisibility(VISIBLE);
        }
    }

    /**
     * @param heightId Resource Id for the height of the splitter bar
     */
    public void setSplitterHeight(int heightId) {
        // Called from the constructor with item_splitter, so a later call swaps that default
        // splitter for the given height.
        removeAllItemDecorations();
        addItemDecoration(new ItemSplitterDecoration(getContext(), heightId));
    }
}
