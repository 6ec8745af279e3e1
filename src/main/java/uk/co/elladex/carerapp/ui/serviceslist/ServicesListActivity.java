/*
 * Shows a client's services in two lists, a most-used list and an all-services list, and passes a
 * chosen interaction's result back to whoever opened this screen. The ServicesPresenter in the
 * presenter field is put there from outside, as ServicesListPresenterBinder does. In onCreate it
 * is attached with the launching intent and made the click listener of both adapters. After that
 * it gets each lifecycle call and answers through the ServicesView methods, which fill the lists
 * and show or hide their sections. Search text goes both to the presenter and to the all-services
 * adapter's filter. An OK result from the details screen ends this screen with the returned
 * extras, while back always ends it as cancelled.
 */
package uk.co.elladex.carerapp.ui.serviceslist;

import app.services2.ServicesListIntent;
import app.services2.ServicesPresenter;
import app.services2.ServicesView;

import app.ui.ServicesListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.forms.StringUtils;

import butterknife.BindView;

import java.util.Collection;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class ServicesListActivity extends ParentActivity implements
        SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener,
        ServicesView {

    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.progress_layout)
    LinearLayout loader;
    @BindView(R.id.service_most_used_label)
    TextView mostUsedLabelView;
    @BindView(R.id.recycler_view_most_used)
    EmptyViewRecyclerView mostUsedRecyclerView;
    @BindView(R.id.service_type_label)
    TextView allLabelView;
    @BindView(R.id.recycler_view_all)
    EmptyViewRecyclerView allRecyclerView;

    private ServicesListAdapter mostUsedAdapter;
    private ServicesListAdapter allAdapter;
    ServicesPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_services_list;
    }

    @Override
    public String getScreenName() {
        // Returns the skin list screen name only when the launching intent's type is exactly
        // "skin"; a null type or any other value gives the interaction list name.
        return getIntent().getType() != null && getIntent().getType().equals("skin")
                ? "adhoc_skin_instance_list_screen"
                : "adhoc_interaction_list_screen";
    }

    @Override
    public CharSequence getSearchQuery() {
        // Gives the presenter the search box's current text whenever it asks, so nothing here has
        // to keep the text up to date.
        return searchView.getQuery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because setupListeners calls presenter.attach and
        // setupAdapters hands the presenter to both adapters. setupAdapters builds the adapters
        // before it binds the presenter to them.
        getNavigator().injectServicesList(this);
        setupListeners();
        setupAdapters();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The query listener is registered again on each resume, after presenter.onResume has run.
        setupSearchView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    protected void bindPresenterToAdapters(ServicesPresenter presenter) {
        // Both adapters report item events to the same presenter, so a tap in either list takes
        // the same path.
        mostUsedAdapter.setListener(presenter);
        allAdapter.setListener(presenter);
    }

    @Override
    public void showClient(Person person) {
        toolbar.setSupportActionBar(this);
        toolbar.setClient(person);
    }

    @Override
    public void showEmptyState() {
        // Hides only the most-used section; the all-services section is left as it was.
        mostUsedLabelView.setVisibility(View.GONE);
        mostUsedRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void refreshView() {
        // Hides both sections, so neither list shows until showServices or showItems reveals one
        // again.
        showEmptyState();
        hideAllSection();
    }

    @Override
    public void showServices() {
        mostUsedLabelView.setVisibility(View.VISIBLE);
        mostUsedRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(Collection services) {
        // Replaces the all-services items, then calls hideContent, which on this screen makes the
        // all-services section visible.
        allAdapter.setItems(services);
        hideContent();
    }

    @Override
    public void setServices(Collection services) {
        mostUsedAdapter.setItems(services);
    }

    @Override
    public int getServiceCount() {
        // The count comes from the most-used adapter only; items in the all-services list are not
        // counted.
        return mostUsedAdapter.getItemCount();
    }

    @Override
    public void showContent() {
        //Not implemented
    }

    @Override
    public void hideContent() {
        showAllSection();
    }

    public void showAllSection() {
        allLabelView.setVisibility(View.VISIBLE);
        allRecyclerView.setVisibility(View.VISIBLE);
    }

    private void hideAllSection() {
        allLabelView.setVisibility(View.GONE);
        allRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void clearList() {
        //Not implemented
    }

    @Override
    public void logError(String message, Throwable error) {
        showError(message, error);
    }

    @Override
    public void showInteraction(final Interaction service) {
        // onActivityResult does not check request code 22, so any OK result that comes back ends
        // this screen.
        startActivityForResult(new InteractionDetailsIntent(this, service),
                22);
    }

    @Override
    public void showLoading() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog() {
        pullToRefresh.setRefreshing(true);
    }

    @Override
    public void showEmpty() {
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.isLoading();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // When StringUtils.isNullOrEmpty accepts the text, it is replaced with "" so trim has a
        // string to work on. The trimmed text goes to both the presenter and the all-services
        // filter, so "  wash " reaches both as "wash". Returning true marks the change as handled.
        newText = StringUtils.isNullOrEmpty(newText)
                ? ""
                : newText;
        presenter.onSearchTextChanged(newText.trim());
        allAdapter.getFilter().filter(newText.trim());
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK, the details screen's extras are added to this screen's own launching intent,
        // which is then returned as this screen's result. The caller therefore gets its original
        // extras and the chosen interaction's extras together. Any other result code leaves the
        // screen open.
        if (resultCode == RESULT_OK) {
            Intent intent = getIntent();
            intent.putExtras(data.getExtras());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void finishWithCancel() {
        // Cancel hands back the launching intent unchanged; onBackPressed takes this path instead
        // of the default back handling.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithCancel();
    }

    private void setupListeners() {
        pullToRefresh.setOnRefreshListener(this);
        setRefreshColors(pullToRefresh);
        presenter.attach(this, new ServicesListIntent(getIntent()));
        // Adds one combined flag value to the inherited intentFlags collection, not two separate
        // entries.
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Both lists have nested scrolling turned off and get the same divider height.
        mostUsedRecyclerView.setNestedScrollingEnabled(false);
        allRecyclerView.setNestedScrollingEnabled(false);
        mostUsedRecyclerView.setSplitterHeight(R.dimen.dp_divider_medium);
        allRecyclerView.setSplitterHeight(R.dimen.dp_divider_medium);
    }

    private void setupAdapters() {
        // These are two separate adapter instances, so filtering the all-services list leaves the
        // most-used list as it is.
        mostUsedAdapter = new ServicesListAdapter(this);
        allAdapter = new ServicesListAdapter(this);
        mostUsedRecyclerView.setAdapter(mostUsedAdapter);
        allRecyclerView.setAdapter(allAdapter);
        bindPresenterToAdapters(presenter);
    }

    private void setupSearchView() {
        searchView.setFocusable(true);
        searchView.setOnQueryTextListener(this);
    }
}
