/*
 * Screen listing alarm items for one client, driven by an injected AlarmsPresenter2 through the
 * MessageView callbacks. The presenter calls back into this activity, which switches the
 * visibility of the list, empty container and progress view and starts or stops the swipe
 * spinners. The client comes from the intent in setup and is used by the toolbar and on every
 * resume. Both swipe containers, the search view and the filters label feed user actions back to
 * the presenter or to the adapter's filter. onCreate must inject before setup, because setup binds
 * the injected presenter.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.Collection;

import javax.inject.Inject;

import app.config2.Preconditions;
import app.presenter.AlarmsPresenter2;
import ui.views.MessageView;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.AlarmsListAdapter;

public class AlarmListActivity extends ParentActivity implements MaterialSearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener,MessageView {
    /**
     * Deserialized from the "client" extra in setup; the toolbar receives it and onResume reads
     * its id, so the extra must be present.
     */
    private Person client;


    @BindView(2131363216) SwipeRefreshLayout emptyViewContainer;
    @BindView(2131363217) SwipeRefreshLayout listViewContainer;
    @BindView(2131362974) RecyclerView recyclerView;
    @BindView(2131362943) LinearLayout progressBarView;
    @BindView(2131363052) ImageView search;
    @BindView(2131363070) MaterialSearchView searchView;

    @BindView(2131362389)
    TextView filters;
    @Inject
    AlarmsPresenter2 presenter;
    private AlarmsListAdapter adapter;
    @Inject ServiceCategoryResolver dataHelper;



    /**
     * Stops the spinner on both containers, because both use this activity as their refresh
     * listener.
     */
    @Override
    public void showEmpty() {
        listViewContainer.setRefreshing(false);
        emptyViewContainer.setRefreshing(false);
    }

    @Override
    protected int getLayoutResId() {
        return 2131558797;
    }

    @Override
    public String getScreenName() {
        return "client_warnings_screen";
    }

    @Override
    public void showItems(Collection collection) {
        // After the adapter gets the new items, hideContent makes the recycler view visible.
        adapter.setItems(collection);
        hideContent();
    }

    @Override
    public void showContent() {
        emptyViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
        progressBarView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Both swipe containers route their pull gesture to this one presenter call.
        presenter.isLoading();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // Fails fast with a message if the toolbar inherited from ParentActivity is not available
        // yet.
        Preconditions.checkNotNull(toolbar, "Toolbar should not be null!");
        toolbar.setNavigationOnClickListener(listener);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Null or empty input becomes "", so the adapter's filter always receives a non-null
        // query.
        String text = TextUtils.isEmpty(newText) ? "" : newText;
        adapter.getFilter().filter(text);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only hides the keyboard. The query already went through the filter in onQueryTextChange,
        // and returning true marks the submit as handled.
        searchView.hideKeyboard(findViewById(android.R.id.content));
        return true;
    }

    @Override
    public void hideContent() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearList() {
        emptyViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: setup binds the injected presenter, and initAdapter uses
        // the injected dataHelper.
        getNavigator().injectAlarmList(this);

        setup();
        // Runs after setup because it hands the toolbar the client read there.
        initToolbar();
        initAdapter();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the search view first when the search is open. Only otherwise does the
        // activity handle it.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Also wired by the generated binding through a debounced click listener.
     */
    @OnClick(2131362389)
    public void onFiltersClicked()
    {
        presenter.onSwitchChanged(filters);
    }

    @Override
    public void onPause() {
        // Stops the counter and pauses the presenter before super.onPause; onResume does the
        // reverse after super.onResume.
        toolbar.stopCounter();
        presenter.pause();
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The person id is given to the presenter before it resumes, so it is set when
        // presenter.onResume runs.
        presenter.setPersonId(client.getId());
        presenter.onResume();
        // The query listener is re-attached on every resume.
        searchView.setOnQueryTextListener(this);
        toolbar.startCounter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showError(String message) {
        Preconditions.checkNotNull(toolbar, "Toolbar should not be null!");
        // Puts the message into the filters text view; the toolbar check guards nothing in this
        // method.
        filters.setText(message);
    }

    @Override
    public void logError(String message, Throwable error) {
        // Passes the message and throwable to the two-argument showError inherited from the
        // parent.
        showError(message, error);
    }

    @Override
    public void refreshView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Posting puts the scroll on the recycler view's message queue, so it runs after work
        // already queued there, such as pending layout.
        recyclerView.post(this::scrollListToTop);
    }

    @Override
    public void showErrorDialog() {
        // Turns the spinner on for both swipe containers.
        listViewContainer.setRefreshing(true);
        emptyViewContainer.setRefreshing(true);
    }

    private void initToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setClient(client);
        // The navigation icon goes through onBackPressed, so an open search is closed before the
        // activity itself handles back.
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void initAdapter() {
        adapter = new AlarmsListAdapter(this, dataHelper);
        recyclerView.setAdapter(adapter);
    }

    private void onSearchClicked(View view) {
        searchView.showSearch();
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    private void scrollListToTop() {
        recyclerView.scrollToPosition(0);
    }

    private void setup() {
        presenter.bindView(this);

        // The cast throws if the extra is some other Serializable type.
        client = (Person) getIntent().getSerializableExtra("client");

        // Both containers get the same colours and listener, so either can start a refresh.
        setRefreshColors(listViewContainer);
        listViewContainer.setOnRefreshListener(this);
        setRefreshColors(emptyViewContainer);
        emptyViewContainer.setOnRefreshListener(this);
        search.setOnClickListener(this::onSearchClicked);

        // The two flags are OR-ed into one int and added as a single entry to the inherited
        // intentFlags collection.
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

}
