/*
 * Activity that shows a timeline of interactions for one person, built on TimelineBaseActivity.
 * initComponents asks the navigator to inject this activity's dependencies, and they must be set
 * by the time onCreate's body uses them. onCreate attaches the presenter to this view and the
 * intent, wires up search and the floating button, points the loader at the person's id and
 * observes it, then sets up the toolbar. The toolbar counter runs only between onResume and
 * onPause. RESULT_OK results are passed to the presenter, and the skin viewer action closes the
 * activity with result code 500.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melnykov.fab.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.config2.Preconditions;

import app.timeline.InstanceViewerView;

import events.ToolbarRefreshEvent;

import app.interactions.InteractionsLiveData;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.timeline.TimelineBaseActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineHeaderView;

import app.presenter.ActivityPresenter;
import app.presenter.TimelinePresenter;

public class InstanceTimelineActivity extends TimelineBaseActivity implements InstanceTimelineView, MaterialSearchView.OnQueryTextListener {

    InstanceViewerView timelinePresenter;
    InstanceViewerPresenter2 instancePresenter;
    InteractionsLiveData instanceLoader;
    ClientDataPointsUpdater instanceRepository;

    @BindView(R.id.interactionListHeader) TimelineHeaderView header;
    @BindView(R.id.interactionsFab) FloatingActionButton fab;

    /**
     * Reads the person from instancePresenter, so it must run after attach; the date, filter and
     * search actions are hidden on this screen.
     */
    private void setupToolbar() {
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.setClient(instancePresenter.getPerson());

        topActionsBarView.hideDate();
        topActionsBarView.hideFilters();
        topActionsBarView.hideSearch();
    }

    private void loadInstance() {
        // The loader is paged by the person's id, and this activity is passed as owner when
        // timelinePresenter subscribes.
        instanceLoader.setPage(instancePresenter.getPerson().getId());
        instanceLoader.observe(this, timelinePresenter);
    }

    private void finishWithResult() {
        // 500 is the result code the caller gets when this screen is closed through the skin
        // viewer action.
        setResult(500);
        finish();
    }

    private void refreshToolbar() {
        toolbar.setClientInfo(instancePresenter.getPerson());
    }

    @Override protected void initComponents() {
        getNavigator().injectInstanceTimeline(this);
    }

    @Override public void onResidentLoaded(Person resident) {
        // Scrolls the header to the loaded resident's id within the base class's recycler view.
        this.header.scrollToPosition(resident.getId(), recyclerView);
    }

    protected ActivityPresenter getBasePresenter() {
        return getPresenter();
    }

    @Override public boolean onQueryTextSubmit(String query) {
        // The presenter sees the query first, and the base handling then decides the return value.
        instancePresenter.submitSearch(query);
        return super.onQueryTextSubmit(query);
    }

    @Override protected TimelinePresenter getPresenter() {
        return instancePresenter;
    }

    @Override protected InstanceViewerView createAdapter() {
        return timelinePresenter;
    }

    @Override public void showFab() {
        fab.setVisibility(View.VISIBLE);
        fab.show();
    }

    @Override public void showRightActions() {
        // Marks the SKIN filter as selected and makes the skin viewer action end this activity
        // with result 500.
        topActionsBarView.setFilterSelected("SKIN", true);
        InstanceTimelineActivity activity = this;
        topActionsBarView.setSkinViewer(() -> activity.finishWithResult());
    }

    @Override public void hideFab() {
        fab.setVisibility(View.GONE);
        fab.hide();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other code, cancel included, is ignored here once the
        // base class has seen it.
        switch (resultCode) {
            case RESULT_OK:
                instancePresenter.onNewInteractionIntent(data);
                break;
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attach must come before loadInstance and setupToolbar, because both read the person from
        // the presenter.
        instancePresenter.attach(this, getIntent(), timelinePresenter);
        searchView.setOnQueryTextListener(this);

        fab.attachToRecyclerView(recyclerView, instancePresenter);

        loadInstance();
        setupToolbar();
    }

    public void onCreateInteractionClicked(View view) {
        instancePresenter.launchSkinPicker();
    }

    /**
     * Refreshes the client info in the toolbar whenever a ToolbarRefreshEvent is delivered.
     */
    public void onEventMainThread(ToolbarRefreshEvent event) {
        refreshToolbar();
    }

    @Override public void onPause() {
        // The counter is stopped before the base pause so it does not keep running in the
        // background; onResume starts it again.
        toolbar.stopCounter();
        super.onPause();
    }

    @Override public void onResume() {
        // Search is rebound to the loader on every resume, before super.onResume runs.
        instancePresenter.bindSearch(instanceLoader, searchView);
        super.onResume();
        toolbar.startCounter();
        refreshToolbar();
    }
}
