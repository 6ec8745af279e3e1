/*
 * Shows one client's interaction timeline and routes the user to related screens. onCreate parses
 * InteractionListIntent, loads the client through the injected presenter, then sets up the list
 * decoration, selector visibility, search listener, header scroll, live-data binding and toolbar
 * and section selectors. The injected fields are used immediately after super.onCreate, so
 * injection via initComponents must already have happened by then. onResume and onPause pair the
 * toolbar counter start and stop. Navigation goes to ServicesListActivity for a date with request
 * code 22, to the skin viewer, and back to the client list with clear-top flags. Many overrides
 * are view callbacks the presenter invokes.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.melnykov.fab.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.Date;

import javax.inject.Inject;

import events.ToolbarRefreshEvent;

import app.config2.Preconditions;
import app.presenter.ActivityPresenter;
import app.presenter.TimelinePresenter;
import app.interactions.InteractionsLiveData;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerIntent;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownListener;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineBaseActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineDateListener;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeaderView;

import residents.ClientListFragment;

public class InteractionListActivity extends TimelineBaseActivity implements TimelineDateListener, MaterialSearchView.OnQueryTextListener, ResidentSectionDropdownListener {

    @BindView(R.id.interactionsFab) FloatingActionButton fab;
    @BindView(R.id.interactionListHeader) TimelineHeaderView header;
    @BindView(R.id.selector_root) ResidentSectionSelectorView selectorView;
    @BindView(R.id.dropdownView) ResidentSectionDropdownView dropdownView;

    @Inject InteractionListPresenter interactionListPresenter;
    @Inject ClientDataPointsUpdater jobDatabase;
    /**
     * The same adapter instance is returned by createAdapter and registered as the observer in
     * bindInteractionData, so updates reach the list the base class shows.
     */
    @Inject InteractionListAdapter interactionDetailsIntent;
    @Inject InteractionsLiveData interactionSearchHelper;

    /**
     * Parsed once in onCreate; setupResidentSelectors and onResume build fresh
     * InteractionListIntent objects from getIntent instead of reusing this.
     */
    private InteractionListIntent listArgs;
    /**
     * Can be null if loadPerson finds no one. onResume retries the load, and the name check in
     * onCreate guards against null.
     */
    private Person clientPerson;

    @Override
    protected InteractionListAdapter createAdapter() {
        return interactionDetailsIntent;
    }

    protected ActivityPresenter getActivityPresenter() {
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listArgs = new InteractionListIntent(getIntent());

        clientPerson = interactionListPresenter.loadPerson(listArgs);
        String clientStateId = interactionListPresenter.getUnitState(clientPerson);
        // The footer spacing depends on the presenter's read-only flag, read once at creation.
        recyclerView.addItemDecoration(new ListFooterSpacingDecoration(interactionListPresenter.getReadOnly()));
        interactionListPresenter.isEmergencyAdmission(clientStateId);
        interactionListPresenter.checkServiceManagement(clientPerson);
        // The selector is only ever made visible here, never hidden, so its default visibility
        // comes from the layout.
        showSelectorIfNeeded(interactionListPresenter.isEmergencyAdmission(clientStateId));
        searchView.setOnQueryTextListener(this);
        // Scrolls the header to the entry for the client id taken from the launching intent.
        header.scrollToPosition(listArgs.getClientId(), recyclerView);
        bindInteractionData();
        setupResidentSelectors();
        if(clientPerson!=null && clientPerson.getPreferredOrFirstName()!=null) {
            ParameterUtils.setFirstName(clientPerson.getPreferredOrFirstName());
        }
    }

    private void setupResidentSelectors() {
        // Throws if the base class has not provided a toolbar, before any toolbar call below.
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.setClient(clientPerson);
        toolbar.setSubtitle(2131953108);

        selectorView.setDropdownItem(this);
        // Selector and dropdown are both bound to the "timeline" section for the same client id,
        // so they agree on the current section.
        selectorView.selectSection("timeline", new InteractionListIntent(getIntent()).getClientId());
        dropdownView.bindSection("timeline", new InteractionListIntent(getIntent()).getClientId(), selectorView);
    }

    private void bindInteractionData() {
        // The page is set to the client id before the adapter starts observing.
        interactionSearchHelper.setPage(listArgs.getClientId());
        interactionSearchHelper.observe(this, interactionDetailsIntent);
    }

    @Override
    protected void initComponents() {
        getNavigator().injectInteractionList(this);
    }

    public void onCreateInteractionClicked(View view) {
        interactionListPresenter.showLoadedInteractions();
    }

    @Override
    public void showBanner() {
        toolbar.requestLayout();
    }

    /**
     * Passes the client and chosen date to ServicesListActivity. Request code 22 is the same one
     * rows use when opening interaction details.
     */
    @Override
    public void showForDate(Date date) {
        Intent i = new Intent(this, ServicesListActivity.class);
        i.putExtra("client", clientPerson);
        i.putExtra("date", date);
        startActivityForResult(i, 22);
    }

    @OnClick(R.id.filters)
    public void onFiltersClicked(){
        // filters is an inherited view; the click reaches here through the binding class's
        // debounced listener.
        interactionListPresenter.onSearchIconClicked(filters);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The presenter filters first; the base class's handling then decides the return value.
        interactionListPresenter.applySearchFilter(query);
        return super.onQueryTextChange(query);
    }

    @Override
    public void showServiceManagement() {
        // Gives the top actions bar openClientSkin as its skin-viewer callback.
        topActionsBarView.setSkinViewer(this::openClientSkin);
    }

    @Override
    public void setInfoText(int string) {
        filters.setText(getString(string));
    }

    @Override
    protected TimelinePresenter getPresenter() {
        return interactionListPresenter;
    }

    /**
     * Uses clientPerson.getId(), so the client must be loaded before the callback fires.
     */
    private void openClientSkin() {
        Intent i = new SkinInstanceViewerIntent(this, clientPerson.getId());
        startActivity(i);
    }

    /**
     * Re-applies the current client to the toolbar whenever a ToolbarRefreshEvent arrives on the
     * main thread.
     */
    public void onEventMainThread(ToolbarRefreshEvent event) {
        refreshToolbar();
    }

    @Override
    public String getScreenName() {
        return "client_timeline_screen";
    }

    @Override
    public void onResume() {
        // Retries the load so setupSearch below gets a person when onCreate's load returned null.
        if (clientPerson == null) {
            clientPerson = interactionListPresenter.loadPerson(new InteractionListIntent(getIntent()));
        }

        interactionListPresenter.setupSearch(clientPerson, interactionSearchHelper, searchView);
        super.onResume();
        // Started after super.onResume and stopped in onPause before super.onPause, so each start
        // has a matching stop.
        toolbar.startCounter();
        refreshToolbar();
    }

    private void refreshToolbar() {
        toolbar.setClient(clientPerson);
    }

    @Override
    public void onPause() {
        toolbar.stopCounter();
        // Collapses the dropdown so it is not left open when the screen returns.
        dropdownView.collapseDropdown();
        super.onPause();
    }

    public ResidentSectionSelectorView getSelectorView() {
        return selectorView;
    }

    private void showSelectorIfNeeded(boolean show){
        if(show) getSelectorView().setVisibility(View.VISIBLE);
    }

    /**
     * super.onBackPressed is not called. Instead the client list is opened with CLEAR_TOP and
     * SINGLE_TOP, which reuse an existing instance and finish the activities above it in the task.
     */
    @Override
    public void onBackPressed() {
        Intent i = new ClientListFragment(this);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    public void hideActions() {
        // Sets GONE and also calls hide(); showActions mirrors both calls.
        fab.setVisibility(View.GONE);
        fab.hide();
    }

    @Override
    public void showActions() {
        fab.setVisibility(View.VISIBLE);
        fab.show();
    }

    @Override
    public void hideRestrictedOptions() {
        // Shrinks the selector to 0 by 0 layout params instead of changing its visibility, then
        // re-lays out the toolbar through showBanner.
        getSelectorView().setLayoutParams(new AppBarLayout.LayoutParams(0,0));
        showBanner();
    }

    @Override
    public void onExpandedChanged(boolean show) {
        // Updates the guideline before toggling, so the dropdown toggles against the new expanded
        // state.
        dropdownView.setGuidelineExpanded(show);
        dropdownView.toggleDropdownVisibility();
    }
}
