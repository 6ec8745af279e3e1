/*
 * Screen that lists a client's skin condition instances and forwards user actions to the injected
 * SkinInstanceViewerContract presenter. onCreate binds the views, injects the dependencies, wires
 * search and then attaches the presenter with the launching intent and the search view; the
 * presenter in turn calls back through the SkinInstanceView methods to set the adapter, show the
 * person, header and buttons, and stop the loading spinner. Swipe refresh, query changes, filter
 * and add clicks, and successful results from started activities all call back into the presenter.
 * onDestroy detaches the presenter.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import residents.ClientListFragment;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownListener;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.TopActionsBarView;

public class SkinInstanceViewerActivity extends ParentActivity implements SkinInstanceView,
        SwipeRefreshLayout.OnRefreshListener, ResidentSectionDropdownListener, MaterialSearchView.OnQueryTextListener {
    /**
     * Both injected fields are filled by getNavigator().injectSkinInstanceViewer in onCreate, so
     * they are null before that call.
     */
    @Inject
    EventBus helper;

    @Inject
    SkinInstanceViewerContract presenter;

    @BindView(R.id.skin_instance_status_list)
    RecyclerView recyclerView;

    @BindView(R.id.skin_instance_fab)
    FloatingActionButton fab;

    @BindView(R.id.instance_viewer_search)
    ImageView search;

    @BindView(R.id.instances_search_view)
    protected MaterialSearchView searchView;

    @BindView(R.id.top_actions_bar)
    TopActionsBarView topActionsBar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.resident_associate_intent)
    ResidentSectionSelectorView selectorView;

    @BindView(R.id.resident_associate_dropdownview)
    ResidentSectionDropdownView dropdownView;

    private void openSearch(View view) {
        searchView.showSearch();
    }

    private void setupSearch() {
        // Tapping the search icon opens the search view, and query changes then reach
        // onQueryTextChange.
        search.setOnClickListener(this::openSearch);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.skin_instance_viewer_activity;
    }

    @Override
    public String getScreenName() {
        return "skin_instances_screen";
    }

    @Override
    public void showEmergencyBanner() {
        // Adds a fixed flag value to the inherited intentFlags list before binding the section
        // selector.
        this.intentFlags.add(Integer.valueOf(603979776));
        this.selectorView.setDropdownItem(this);
        // The client id is parsed again from the launching intent for each of the two calls; both
        // bind the "bodyMap" section, so the selector and dropdown show the same section.
        this.selectorView.selectSection("bodyMap",
            new SkinInstanceViewerIntent(this.getIntent()).getClientId());
        this.dropdownView.bindSection("bodyMap",
            new SkinInstanceViewerIntent(this.getIntent()).getClientId(), this.selectorView);
    }

    @Override
    public void showEmergencyAdmissionHint() {
        selectorView.hideAboutText();
    }

    @Override
    public void onExpandedChanged(boolean enabled) {
        // The guideline state is set before the dropdown visibility is toggled.
        dropdownView.setGuidelineExpanded(enabled);
        dropdownView.toggleDropdownVisibility();
    }

    @Override
    public void setListAdapter(RecyclerView.Adapter adapter) {
        // Uses a vertical, non-reversed linear layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);
        // The refresh listener is attached only here, so a swipe does nothing until the presenter
        // has supplied an adapter.
        swipeRefreshLayout.setOnRefreshListener(this);
        setRefreshColors(swipeRefreshLayout);
    }

    @Override
    public void showEditableView() {
        fab.setVisibility(View.VISIBLE);
        fab.show();
    }

    @Override
    public void showReadOnlyView() {
        // Sets GONE as well as calling hide(), so the button takes no space in the layout either.
        fab.setVisibility(View.GONE);
        fab.hide();
    }

    @Override
    public void showHeader(String text) {
        topActionsBar.setFiltersText(text);
    }

    @Override
    public void setFilterEnabled(boolean enable) {
        topActionsBar.setFilterSelected("FILTER", enable);
    }

    @Override
    public void showAddButton() {
        topActionsBar.setFilterSelected("SKIN", true);
        // Selects the "SKIN" filter and has the top bar's skin-viewer action close this screen.
        topActionsBar.setSkinViewer(this::finish);
    }

    @Override
    public void showPerson(Person person) {
        toolbar.setClient(person);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK result reloads the list through the presenter.
        if (resultCode == RESULT_OK) {
            presenter.refresh();
        }

        // A result code of 500 closes this screen; this check runs separately from the RESULT_OK
        // check.
        if (resultCode == 500) {
            finish();
        }
    }

    @OnClick(R.id.skin_instance_fab)
    public void onAddClick() {
        presenter.addInstance();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search; next, if the presenter allows it, it starts the client
        // list with CLEAR_TOP and SINGLE_TOP; only otherwise does it use the default back
        // behaviour.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();

        } else if (presenter.canGoBack()) {
            Intent intent = new ClientListFragment(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before injection and setupSearch, because setupSearch and
        // presenter.attach use the bound search views.
        ButterKnife.bind(this);

        getNavigator().injectSkinInstanceViewer(this);

        toolbar.setBackNavigation(this);
        toolbar.enableAlarms();

        setupSearch();

        // Must follow injection, because presenter is null until injectSkinInstanceViewer runs.
        presenter.attach(this, new SkinInstanceViewerIntent(getIntent()), searchView);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down, so it stops calling back
        // into this view.
        presenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.instance_viewer_filters)
    public void onFiltersClicked() {
        presenter.toggleFilters();
    }

    @Override
    protected void onPause() {
        // Collapses the dropdown so it is closed when the screen pauses.
        dropdownView.collapseDropdown();
        super.onPause();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only hides the keyboard; filtering follows onQueryTextChange, so a submit triggers no
        // extra search.
        searchView.hideKeyboard(findViewById(android.R.id.content));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every keystroke sends the current query to the presenter, and returning true marks the
        // change as handled.
        presenter.search(query);
        return true;
    }
}
