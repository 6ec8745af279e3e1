/*
 * Lists a client's archived body maps with pull-to-refresh, as the view of a BodyMapListPresenter.
 * onCreate binds the views, has the navigator inject the presenter, sets up the toolbar and
 * attaches the presenter with a ClientIntent wrapping the launch intent. The presenter then
 * supplies the adapter through setAdapter and stops refreshing through showEmptyState.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class BodyMapArchivedActivity extends ParentActivity implements
    BodyMapListView, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
  BodyMapListPresenter presenter;

  @Override
  public void showEmptyState() {
    // Only stops the refresh spinner. The list is left as the adapter holds it.
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onRefresh() {
    // A swipe hands the reload to the presenter.
    presenter.refresh();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    // Injection must come before attachView, which calls the presenter.
    getNavigator().injectBodyMapArchived(this);
    toolbar.setSupportActionBar(this);
    toolbar.setTitle(R.string.toolbar_archived_body_maps);
    presenter.attachView(
        this,
        new ClientIntent(getIntent())
    );
  }

  @Override
  public void setAdapter(RecyclerView.Adapter adapter) {
    // The vertical, non-reversed layout manager is set before the adapter.
    recyclerView.setLayoutManager(
        new LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
    );
    recyclerView.setAdapter(adapter);
    // The refresh listener is registered only here, so swipes made before the presenter supplies
    // an adapter do not reach onRefresh.
    swipeRefreshLayout.setOnRefreshListener(this);
    setRefreshColors(swipeRefreshLayout);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_body_map_activity;
  }
}
