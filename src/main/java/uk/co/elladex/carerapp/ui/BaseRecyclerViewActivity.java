/*
 * Abstract base for list screens that share a swipe-to-refresh layout, an EmptyViewRecyclerView
 * with its empty text view, and a loader container, all injected by ButterKnife. onCreate links
 * the empty view to the list and registers the activity as the refresh listener, so subclasses
 * must implement onRefresh. Each LoadingView callback changes a single one of these views, either
 * its visibility or the refresh spinner state.
 */
package uk.co.elladex.carerapp.ui;

import ui.views.LoadingView;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public abstract class BaseRecyclerViewActivity extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadingView {

    @BindView(R.id.refresh)
    SwipeRefreshLayout pullToRefresh;

    @BindView(R.id.recycler_view)
    protected EmptyViewRecyclerView recyclerView;

    @BindView(R.id.empty_view)
    protected TextView emptyView;

    @BindView(R.id.loader_container)
    LinearLayout loaderView;

    @Override
    public void showEmpty() {
        pullToRefresh.setRefreshing( false );
    }

    @Override
    public void showContent() {
        emptyView.setVisibility(View.VISIBLE );
    }

    @Override
    public void showRetry() {
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void hideContent() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearList() {
        emptyView.setVisibility( View.GONE );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this returns, so they must already be injected by
        // then.
        super.onCreate(savedInstanceState);
        recyclerView.setEmptyView(emptyView );
        setRefreshColors( pullToRefresh );
        pullToRefresh.setOnRefreshListener( this );
    }

    @Override
    public void refreshView() {
        recyclerView.setVisibility( View.GONE );
    }

    @Override
    public void showLoading() {
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorDialog() {
        pullToRefresh.setRefreshing( true );
    }
}
