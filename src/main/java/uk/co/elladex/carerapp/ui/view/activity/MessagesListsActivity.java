/*
 * Shows the message lists as tabs in a ViewPager under a swipe-to-refresh layout, and acts as the
 * view for RemoteMessagesPresenter. onCreate injects, binds the presenter and sets up the toolbar
 * and refresh. Every onResume rebuilds the tabs and resumes the presenter, and onPause pauses it.
 * The refresh spinner is driven by showErrorDialog and showEmpty, while the list-related MvpView
 * callbacks throw UnsupportedOperationException if called. The selected tab's title feeds
 * getScreenName.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.presenter.RemoteMessagesPresenter;
import app.ui.TabPagerAdapter;
import ui.views.MvpView;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.TabView;

public class MessagesListsActivity extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener,
        MvpView {

    @Inject
    TabPagerAdapter pagerAdapter;

    @Inject
    RemoteMessagesPresenter presenter;

    @BindView(R.id.tabview)
    TabView tabView;

    @BindView(R.id.activity_messages_lists_view)
    ViewPager container;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Title of the selected tab, seeded with the inbox title in onCreate so getScreenName works
     * before any tab is selected.
     */
    private String tabTitle;

    private void setupToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setTitle(R.string.screen_messages);
        toolbar.setBackNavigation(this);
    }

    private boolean onContainerTouch(View v, MotionEvent event) {
        return updateSwipeEnabled(event);
    }

    // Swipe-to-refresh is disabled while the pager is being dragged and restored on release
    private boolean updateSwipeEnabled(MotionEvent event) {
        swipeRefreshLayout.setEnabled(false);
        // Only an up event turns refresh back on; every other action leaves it off.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            swipeRefreshLayout.setEnabled(true);
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles its own
        // paging.
        return false;
    }

    private void setupTabs() {
        // Because this runs on every onResume, the adapter is re-initialised and one more
        // tab-selected listener is added each time the screen returns.
        pagerAdapter.init();
        container.setAdapter(pagerAdapter);
        container.setOnTouchListener(this::onContainerTouch);

        tabView.setupWithViewPager(container);
        tabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title is read from the adapter by tab position; it changes only on
                // selection, not on reselection.
                tabTitle = pagerAdapter.getPageTitle(tab.getPosition()).toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupSwipeRefresh() {
        setRefreshColors(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showErrorDialog() {
        // Starts the refresh spinner; showEmpty stops it.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh gesture is forwarded to the presenter through isLoading.
        presenter.isLoading();
    }

    @Override
    public void showEmpty() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_messages_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNavigator().injectMessagesLists(this);
        presenter.bindView(this);
        setupToolbar();
        setupSwipeRefresh();
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        tabTitle = getString(R.string.messages_page_inbox_title_cap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupTabs();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public String getScreenName() {
        // Lower-cases the tab title with the default locale, so a tab titled "Sent" would give
        // "messages_sent_screen".
        return "messages_" + tabTitle.toLowerCase() + "_screen";
    }

    @Override
    public void showLoading() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void hideContent() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void showRetry() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void showContent() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void showItems(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clearList() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void refreshView() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void logError(String message, Throwable error) {
        // Errors reported by the presenter are shown through the inherited showError.
        showError(message, error);
    }

    public void onNewClicked(View view) {
        // No "message" extra is set, so MessageSendActivity starts with a null draft.
        Intent intent = new Intent(this, MessageSendActivity.class);
        startActivity(intent);
    }
}
