/*
 * Ties a SwipeRefreshLayout's enabled state to the scroll position of the RecyclerView it listens
 * to.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Lets the pull-to-refresh gesture start only while the list is scrolled to its top, so pulling
 * down inside the list scrolls it instead of refreshing.
 */
public class SwipeRefreshScrollListener extends RecyclerView.OnScrollListener {

    private final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshScrollListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(-1) is true while content lies above, so refresh is enabled only at
        // the top; the state changes only on scroll events.
        refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
    }
}
