/*
 * Presents one instance's interaction timeline and loads its interaction ids in stages: first the
 * instance's initial ids, then more ids in batches of up to ten when show-more is tapped. attach
 * resolves the person and instance from the intent and builds the batch queue. bindSearch then
 * sets the search widget, clientId and edit restriction and triggers the first loadData, and
 * attach must come first because bindSearch reads the person through intentParams. Both the local
 * and remote jobs fetch by the shared loadedInteractionIds list, which grows as batches arrive.
 * While currentBatch is non-empty a show-more request is in flight, and the next SyncEvent
 * advances the queue instead of reaching the base handler.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import app.util.DateFormats;
import app.util.Session;

import com.melnykov.fab.ScrollDirectionListener;

import app.analytics.InteractionListener;

import app.interactions.InteractionsLiveData;

import app.services2.ServicesListIntent;

import app.forms.PermissionUtils;
import app.forms.Scheduler;

import app.popupmenu.BooleanPopupMenu;

import app.timeline.InstanceViewerView;

import app.config2.FeatureFlags;

import org.apache.commons.collections4.CollectionUtils;

import ui.views.MvpView;

import events.SyncEvent;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;

import com.birbit.android.jobqueue.JobManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNourishInstanceInteractionsJob;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.NourishInstanceInteraction;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.NourishInstanceCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.timeline.BaseTimelinePresenter;

public class InstanceViewerPresenter2 extends BaseTimelinePresenter implements MaterialSearchView.SearchViewListener,
        ScrollDirectionListener, ShowMoreListener {

    private InstanceTimelineView skinView;
    private NourishInstance instance;
    /**
     * Interaction ids to fetch: seeded from the instance in loadInitialState, grown by each
     * finished batch and by onNewInteractionIntent, and passed to both the local and the remote
     * job.
     */
    private List loadedInteractionIds = new ArrayList();
    /**
     * Queue of id lists, each holding at most ten ids not yet loaded; the head is the batch the
     * next show-more requests.
     */
    private List pendingBatches = new ArrayList();
    /**
     * Batch whose request is in flight, or empty when none is; while a request runs it is the same
     * list object as the head of pendingBatches.
     */
    private List currentBatch = new ArrayList();
    private final PersonQuery personCollection;
    private final NourishInstanceCollection instanceCollection;
    private final InteractionQuery interactionCollection;
    private final PermissionUtils permissionsChecker;
    private final InteractionListener errorReporter;
    private final Session clientSession;
    private final BooleanPopupMenu syncStatusStore;
    private final FeatureFlags appPreferences;
    /**
     * readOnly comes from the intent in attach and restricted is set in bindSearch when editing is
     * denied; either one hides the fab.
     */
    private boolean readOnly;
    private Person person;
    private InstanceTimelineIntent intentParams;
    private InstanceViewerView instanceView;
    private InteractionsLiveData searchCallback;
    private MaterialSearchView searchView;
    private boolean restricted;
    private int clientId;
    /**
     * Captured from the session at construction and used by show-more requests, whereas
     * createLocalJob and createRemoteJob read the session's unit at each call.
     */
    private final OrganisationUnit organisationUnit;

    public InstanceViewerPresenter2(JobManager jobManager, EventBus bus, Scheduler scheduler, InteractionListener errorReporter, PersonQuery personCollection, NourishInstanceCollection instanceCollection, Session clientSession, BooleanPopupMenu syncStatusStore, PermissionUtils permissionsChecker, InteractionQuery interactionCollection, FeatureFlags appPreferences) {
        super(jobManager, bus, scheduler);
        this.errorReporter = errorReporter;
        this.personCollection = personCollection;
        this.instanceCollection = instanceCollection;
        this.clientSession = clientSession;
        this.syncStatusStore = syncStatusStore;
        this.permissionsChecker = permissionsChecker;
        this.interactionCollection = interactionCollection;
        this.appPreferences = appPreferences;
        this.organisationUnit = clientSession.getOrganisationUnit();
    }

    private void updatePendingState() {
        // Show-more is enabled exactly while at least one batch is queued; this runs after the
        // queue is built and after each batch is consumed.
        instanceView.setShowMoreEnabled(CollectionUtils.isNotEmpty(pendingBatches));
    }

    private void applyEditMode() {
        if (readOnly || restricted) {
            skinView.hideFab();
        } else {
            skinView.showFab();
        }
    }

    /**
     * When searchView.isSearchOpen() is true the button state is left as it is.
     */
    private void applyEditModeUnlessSearching() {
        // searchView is set in bindSearch, so this needs bindSearch to have run.
        if (searchView.isSearchOpen()) {
        } else {
            applyEditMode();
        }
    }

    private void fetchClientDataPoints() {

        GetRemoteClientDataPointsJob job = new GetRemoteClientDataPointsJob(clientId);
        jobManager.addJobInBackground(job);
    }

    @Override
    protected void onDataBound() {
        // Reapplies the fab state after each data bind and refresh, unless search is open.
        applyEditModeUnlessSearching();
        super.onDataBound();
    }

    @Override
    protected void onRefreshed() {
        applyEditModeUnlessSearching();
        super.onRefreshed();
    }


    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // Needs clientId from bindSearch and the instance loaded in attach, so both must have run
        // first.
        return new GetLocalNourishInstanceInteractionsJob(
                getRequestId(),
                clientSession.getOrganisationUnit().getId(),
                clientId,
                instance.getId(),
                loadedInteractionIds);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {

        // Each remote load also queues a client data points fetch as a side job, without waiting
        // for it.
        fetchClientDataPoints();
        GetRemoteInteractionsJob job = new GetRemoteInteractionsJob(clientSession.getOrganisationUnit().getId(), null);
        // Limits the remote fetch to the ids marked loaded, the same list the local job reads.
        job.setIds(loadedInteractionIds);
        return job;
    }

    @Override
    protected void showData(Collection items) {
        view.showRetry();
        view.hideContent();
        super.showData(items);
    }

    private NourishInstance loadInstance() {

        // Looked up once by the intent's instance id and cached; on a SQLException the error is
        // reported and null stays, so a later call queries again.
        if (instance == null) {
            try {
                instance = (NourishInstance) instanceCollection.whereId(intentParams.getInstanceId()).first();
            } catch (SQLException e) {
                errorReporter.reportError(e);
            }
        }
        return instance;
    }

    @Override
    public void onScrollUp() {
        restoreSearchUi();
    }

    @Override
    public void onSearchViewClosed() {
        searchCallback.fetchInteractions("", "");
        applyEditMode();
    }

    public void onNewInteractionIntent(Intent data) {
        // The new id joins the ids to load before reloading; an intent without the extra adds 0.
        loadedInteractionIds.add(data.getIntExtra("interaction_id", 0));
        loadData();
    }

    public Person getPerson() {
        // Lazy lookup by the intent's client id, cached after success; on a SQLException the error
        // is reported, null is returned and the next call queries again.
        if (person == null) {
            try {
                person = (Person) personCollection.whereId(intentParams.getClientId()).first();
            } catch (SQLException e) {
                errorReporter.reportError(e);
            }
            // The name goes to ParameterUtils only when a person with a preferred or first name
            // was found.
            if (person != null && person.getPreferredOrFirstName() != null) {
                ParameterUtils.setFirstName(person.getPreferredOrFirstName());
            }
        }

        return person;
    }

    @Override
    public void onEventMainThread(SyncEvent event) {
        // A non-empty currentBatch means a show-more request is in flight, so this sync event is
        // taken as its completion and advances the queue instead.
        if (currentBatch.isEmpty()) {
            super.onEventMainThread(event);
        } else {
            advanceBatch();
        }
    }

    @Override
    public void onScrollDown() {
        restoreSearchUi();
        skinView.hideKeyboard();
    }

    public void attach(MvpView skinView, Intent parameters, InstanceViewerView instanceView) {
        this.skinView = (InstanceTimelineView) skinView;
        // intentParams must be set before getPerson and loadInstance, which read their ids from
        // it.
        this.intentParams = new InstanceTimelineIntent(parameters);
        this.instanceView = instanceView;
        this.readOnly = intentParams.isReadOnly();
        this.skinView.onResidentLoaded(getPerson());
        instanceView.setShowMoreListener(this);
        loadInstance();
        instanceView.setInstance(instance);
        // loadInitialState dereferences instance, so the lookup above must have found it.
        loadInitialState();
        showSkinHintIfNeeded();
        super.openDatePicker(skinView, selectedDate);
    }

    private void loadInitialState() {
        // Initial ids go in first so that collectPendingBatches skips them when it builds the
        // queue.
        loadedInteractionIds.addAll(instance.initialInteractionIds());

        int lastClosedId = instance.getLastClosedId();
        if (lastClosedId > 0) {
            showCount(lastClosedId);
        }
        collectPendingBatches();

        // This runs after batching: a start id that was among the loaded ids was skipped while the
        // batches were built, so removing it here leaves it in neither list.
        checkStartInteraction();
        updatePendingState();
    }

    private void checkStartInteraction() {
        // A start interaction id of zero or below means there is none.
        if (instance.getStartInteractionId() <= 0) {
            return;
        }

        try {
            Interaction interaction = interactionCollection.whereId(instance.getStartInteractionId()).first();
            if (interaction == null) {
                // clean up the start relation
                loadedInteractionIds.remove(Integer.valueOf(instance.getStartInteractionId()));
            } else {
                // The start interaction exists locally, so the view shows the summary first.
                instanceView.setShowSummaryFirst(true);
            }
        } catch (SQLException e) {
        }

    }

    @Override
    public void onShowMore() {
        // Repeated taps while a request is in flight send nothing more.
        if (CollectionUtils.isNotEmpty(currentBatch)) {
            // then request is already pending
            return;
        }

        view.showLoading();
        GetRemoteInteractionsJob job = new GetRemoteInteractionsJob(organisationUnit.getId(), null);
        // get(0) needs at least one queued batch; currentBatch now aliases that head list rather
        // than copying it.
        currentBatch = (List) pendingBatches.get(0);
        job.setIds(currentBatch);
        // Failures go to onBatchError, and success is detected in onEventMainThread through the
        // next SyncEvent.
        job.setErrorCallback((tag, error) -> onBatchError(tag, error));

        jobManager.addJobInBackground(job);
    }

    private void restoreSearchUi() {
        // if it is searching
        if (searchView.isSearchOpen()) {
            skinView.hideFab();
        }
    }

    private void advanceBatch() {
        // Order matters: the ids are copied out before clear empties the list, and that list is
        // the same object remove(0) takes off the queue. For example, a queue of
        // [[1..10],[11..15]] adds ten ids and leaves [[11..15]], so show-more stays enabled.
        loadedInteractionIds.addAll(currentBatch);
        pendingBatches.remove(0);
        currentBatch.clear();
        updatePendingState();

        loadData();
        view.refreshView();
    }

    private void onBatchError(String tag, Throwable t) {

        // a new list, so the batch still queued in pendingBatches keeps its ids
        currentBatch = new ArrayList();
        // currentBatch is now empty, so the next SyncEvent goes to the base handler and the next
        // onShowMore retries the same head batch.
        view.logError(t.getMessage(), t);
        // we don't advance the batch - keep the request pending
        view.showRetry();
    }

    public void launchSkinPicker() {
        // skinView is cast to Context, so the attached view must be one; the result returns under
        // request code 22.
        Intent intent = new ServicesListIntent((Context) skinView, getPerson(), "skin", instance.getId());
        skinView.startActivityForResult(intent, 22);
    }

    /**
     * Triggers a reload once the search fields and clientId are set. clientId is taken from the
     * person, so the person must resolve here, or person.getId() throws.
     */
    public void bindSearch(InteractionsLiveData searchCallback, MaterialSearchView searchView) {
        this.searchCallback = searchCallback;
        this.searchView = searchView;
        searchView.setOnSearchViewListener(this);

        if (person == null) {
            this.getPerson();
        }

        // Sets the clientId that createLocalJob and the client data points job read, before
        // loadData runs.
        this.clientId = person.getId();
        // restricted is decided here, and applyEditMode hides the fab while it holds.
        restricted = !permissionsChecker.canEdit();
        loadData();
    }

    @Override
    public void onSearchViewShown() {
        restoreSearchUi();
    }

    public void submitSearch(String query) {
        // Does nothing until bindSearch sets the callback, or when the query is null.
        if (searchCallback == null || query == null) {
            return;
        }

        Date date = this.selectedDate;

        // Without a selected date, today is used; it is sent formatted with DateFormats.slashDate.
        if (date == null) {
            date = new Date();
        }

        String localeDate = TimeAdapter.formatDate(date, DateFormats.slashDate);
        this.searchCallback.fetchInteractions(query, localeDate);
        restoreSearchUi();
    }

    private void showSkinHintIfNeeded() {

        // Right actions are shown only when the alternative viewer flag is on and the skin viewer
        // flag is off.
        if (appPreferences.isEnabled(FeatureFlags.ALTERNATIVE_VIEWER)
                && !appPreferences.isEnabled(FeatureFlags.SKIN_VIEWER)) {
            skinView.showRightActions();
        }
    }

    private void collectPendingBatches() {
        List nextBatch = new ArrayList();
        // Walks the instance's interactions in order and skips loaded ids, starting a new batch
        // once the current one holds ten. For example, 25 unloaded ids give batches of 10, 10 and
        // 5, and 20 give 10 and 10, since the size check runs before each add.
        for (NourishInstanceInteraction instanceInteraction : instance.getNourishInstanceInteractions()) {

            if (loadedInteractionIds.contains(instanceInteraction.getId())) {
                continue;
            }

            if (nextBatch.size() >= 10) {
                pendingBatches.add(nextBatch);
                nextBatch = new ArrayList();
            }

            nextBatch.add(instanceInteraction.getId());
        }

        // A remainder is queued only if it is non-empty, so when there is nothing to load the
        // queue stays empty and show-more stays disabled.
        if (CollectionUtils.isNotEmpty(nextBatch)) {
            pendingBatches.add(nextBatch);
        }
    }
}
