/*
 * Alarms list screen that acts as the view side of AlarmsPresenter. The presenter is bound in
 * onCreate and receives onStart, onResume, pause and onStop from the matching lifecycle methods,
 * while it drives the screen through the AlarmsView callbacks. Both the list container and the
 * empty-state container support swipe to refresh, and the search view filters the adapter as the
 * text changes. The toolbar counter runs only between onResume and onPause. Intents started
 * through startActivityWithFlags carry CLEAR_TOP and SINGLE_TOP.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.Collection;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.ResidentAlarmsListAdapter;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

import app.presenter.AlarmsPresenter;
import app.presenter.AlarmsView;

public class ResidentsAlarmsListActivity extends ParentActivity
    implements MaterialSearchView.OnQueryTextListener,
    SwipeRefreshLayout.OnRefreshListener, AlarmsView {

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout listViewContainer;

  @BindView(R.id.swipeRefreshLayoutEmpty)
  SwipeRefreshLayout emptyViewContainer;

  @BindView(R.id.recycler_view_alarm)
  EmptyViewRecyclerView recyclerView;

  @BindView(R.id.load_indicator)
  LinearLayout progressBarView;

  @BindView(R.id.search)
  ImageView search;

  @BindView(R.id.search_view)
  MaterialSearchView searchView;

  @BindView(R.id.filter_layout)
  TextView filters;

  @Inject
  ResidentAlarmsListAdapter alarmsAdapter;

  @Inject
  AlarmsPresenter alarmsPresenter;

  @Override
  protected int getLayoutResId() {
    return 2131558797;
  }

  @Override
  public String getScreenName() {
    return "warnings_screen";
  }

  /**
   * Hides the empty-state container; showContent makes it visible again.
   */
  @Override
  public void clearList() {
    emptyViewContainer.setVisibility(View.GONE);
  }

  /**
   * Hides the recycler view; hideContent shows it.
   */
  @Override
  public void refreshView() {
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void showRetry() {
    progressBarView.setVisibility(View.GONE);
  }

  @OnClick(R.id.filter_layout)
  public void onFiltersClicked() {
    alarmsPresenter.applyStyle(filters);
  }

  /**
   * Stops the refresh spinner on both containers, whichever one was pulled; showErrorDialog turns
   * both spinners on.
   */
  @Override
  public void showEmpty() {
    listViewContainer.setRefreshing(false);
    emptyViewContainer.setRefreshing(false);
  }

  @Override
  public void hideContent() {
    recyclerView.setVisibility(View.VISIBLE);
  }

  /**
   * Called by a pull on either container; it hands the refresh to the presenter through isLoading.
   */
  @Override
  public void onRefresh() {
    alarmsPresenter.isLoading();
  }

  @Override
  public void logError(String message, Throwable error) {
    showError(message, error);
  }

  @Override
  public void showContent() {
    emptyViewContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoading() {
    progressBarView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showErrorDialog() {
    listViewContainer.setRefreshing(true);
    emptyViewContainer.setRefreshing(true);
  }

  private void setupToolbar() {
    toolbar.setBackNavigation(this);
    toolbar.setTitle(getString(2131951667));

    // Tapping the counter scrolls the list back to its first item.
    toolbar.setCounterListener(this::scrollToTop);
  }

  private void setupAdapter() {
    recyclerView.setAdapter(alarmsAdapter);
  }

  private void onSearchClicked(View v) {
    searchView.showSearch();
  }

  private void scrollToTop(View v) {
    recyclerView.smoothScrollToPosition(0);
  }

  private void setupListeners() {
    // The presenter is bound here in onCreate, before onStart and onResume forward lifecycle calls
    // to it.
    alarmsPresenter.bindView(this);
    setRefreshColors(listViewContainer);
    listViewContainer.setOnRefreshListener(this);
    setRefreshColors(emptyViewContainer);
    emptyViewContainer.setOnRefreshListener(this);
    search.setOnClickListener(this::onSearchClicked);
    recyclerView.setEmptyView(emptyViewContainer);
    // Both flags are stored as one combined entry, and ParentActivity adds them to each intent
    // started through startActivityWithFlags, such as openMainScreen.
    intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate, which has built the navigator and bound the views; the adapter
    // and presenter it injects are used right away by the setup calls.
    getNavigator().injectResidentsAlarmsList(this);

    setupListeners();
    setupToolbar();
    setupAdapter();
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // A null query becomes an empty string, so the filter always receives a non-null value.
    newText = TextUtils.isEmpty(newText) ? "" : newText;
    alarmsAdapter.getFilter().filter(newText);

    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    searchView.hideKeyboard(findViewById(android.R.id.content));
    return true;
  }

  @Override
  public void onBackPressed() {
    // An open search view is closed first; otherwise the screen finishes directly instead of using
    // the default back handling.
    if (searchView.isSearchOpen()) {
      searchView.closeSearch();
    } else {
      finish();
    }
  }

  @Override
  public void onPause() {
    // The counter stops while this screen is paused and runs again from onResume.
    toolbar.stopCounter();
    super.onPause();
    alarmsPresenter.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The query listener is attached again on each resume.
    searchView.setOnQueryTextListener(this);
    alarmsPresenter.onResume();
    toolbar.startCounter();
  }

  @Override
  protected void onStart() {
    super.onStart();
    alarmsPresenter.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    alarmsPresenter.onStop();
  }

  @Override
  public void showItems(Collection alarms) {
    alarmsAdapter.setItems(alarms);
    // After the new items are set, the recycler view is made visible.
    hideContent();
  }

  @Override
  public void setStatus(String view) {
    filters.setText(view);
  }
}
