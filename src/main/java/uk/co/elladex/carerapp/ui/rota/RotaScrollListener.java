/*
 * Scroll listener for the rota list that reports scroll-state changes to a Callback, and on each
 * scroll reports the date header at the top of the list. It keeps its parent's swipe-refresh
 * handling by calling super.onScrolled first. It expects the RecyclerView to use a
 * LinearLayoutManager and a RotaAdapter.
 */
package uk.co.elladex.carerapp.ui.rota;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import items.RotaListItem;
import items.RotaSectionHeader;

import scroll.SwipeRefreshScrollListener;

public class RotaScrollListener extends SwipeRefreshScrollListener {
    private final Callback callback;

    public RotaScrollListener(final SwipeRefreshLayout refreshLayout, final Callback callback) {
        super(refreshLayout);
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        // State changes go straight to the callback; the parent handler is not called.
        callback.onScrollStateChanged(newState);
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx,  final int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        final int position = layoutManager.findFirstVisibleItemPosition();

        final RotaAdapter adapter = (RotaAdapter)recyclerView.getAdapter();
        final RotaListItem item = adapter.getItemAt(position);

        // Only a header in the first visible position is reported. When an allocation row is on
        // top, the callback is not called.
        if (item.getType() == 1) {
            final RotaSectionHeader header = (RotaSectionHeader) item;
            callback.onSectionVisible(header.getTitle());
        }

    }

    public interface Callback {
        void onSectionVisible(final String date);
        void onScrollStateChanged(final int newState);
    }
}
