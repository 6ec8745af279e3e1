/*
 * Drives the needs summary screen from two sources: a local job that reads stored needs, and a
 * remote fetch whose outcome arrives as a NeedsFetchedEvent. The expected order is attachView,
 * start, resume, then load: start makes the request id the local jobs carry, and resume registers
 * for the fetch events. Each local read takes the view callback away from the one before, so only
 * the newest result reaches the view. The last sync time is read from SyncThrottle when a fetch is
 * queued and updated when one finishes, and showNeeds shows it beside the list.
 */
package needssummary;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

import app.analytics.InteractionListener;
import app.util.DateFormats;

import de.greenrobot.event.EventBus;

import events.NeedsFetchedEvent;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJob;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Loads a client's needs for one provided service: the stored needs first, then a fetch from the
 * server (forced on pull-to-refresh), reloading the stored needs when the fetch completes.
 */
public class NeedsSummaryListPresenter {

    private final JobManager jobManager;
    private final EventBus eventBus;
    private final InteractionListener tracker;
    private final SyncThrottle syncThrottle;

    private NeedsSummaryListView view;
    /**
     * Set by load, so onEmptyState works only after load.
     */
    private Context context;
    private int clientId;
    private int providedServiceId;
    private String requestId;
    /**
     * Null until a sync time is known; it is then shown as the list's last update.
     */
    private Date lastSyncDate;
    /**
     * The newest local read; older reads have had their callback removed.
     */
    private GetLocalNeedsJob localJob;

    public NeedsSummaryListPresenter(JobManager jobManager, EventBus eventBus, InteractionListener tracker, SyncThrottle syncThrottle) {
        this.jobManager = jobManager;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.syncThrottle = syncThrottle;
    }

    public void attachView(NeedsSummaryListView view) {
        this.view = view;
    }

    public void load(Context context, int clientId, int providedServiceId) {
        this.context = context;
        this.clientId = clientId;
        this.providedServiceId = providedServiceId;

        // The loader shows until the first local read answers, while the unforced remote fetch
        // runs alongside it.
        view.showLoading();
        loadLocalNeeds();
        loadRemoteNeeds(false);
    }

    /**
     * A new request id per start tags this screen's jobs, so stop cancels only them.
     */
    public void start() {
        requestId = UUID.randomUUID().toString();
    }

    public void stop() {
        if (localJob != null) {
            // Detaching the callback keeps a read that finishes after stop from reaching the view.
            localJob.setCallback(null);
        }
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, requestId);
    }

    public void resume() {
        // EventBus throws when the same subscriber registers twice, so a repeated resume is
        // guarded.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void pause() {
        eventBus.unregister(this);
    }

    public void refresh() {
        view.showRefreshing();
        // The spinner stays until a fetch event or the fetch's error callback hides it.
        loadRemoteNeeds(true);
    }

    public void onEmptyState() {
        view.showEmptyMessage(context.getString(R.string.no_care_plan));
    }

    public void onNeedSelected(Need need) {
        tracker.logEvent("Care_Plan_item_clicked");
        // The need opens with the same last-sync text the list shows, or null when none is known.
        view.openNeed(need, formatLastSync());
    }

    /**
     * Stage 2 is a finished fetch: its time is kept and the stored needs are read again. Stage 3
     * is a cancelled fetch, which only ends the refresh.
     */
    public void onEventMainThread(NeedsFetchedEvent event) {
        // Any other state leaves the view as it is.
        if (event.getState() == 2) {
            lastSyncDate = event.getDate();
            view.hideRefreshing();
            // The fetched needs are read back from storage, not taken from the event.
            loadLocalNeeds();
        } else if (event.getState() == 3) {
            view.hideRefreshing();
        }
    }

    private void loadLocalNeeds() {
        if (localJob != null) {
            // An earlier read still running is cut off from the view, so a slow first read cannot
            // overwrite a later one.
            localJob.setCallback(null);
        }
        localJob = new GetLocalNeedsJob(requestId, clientId, providedServiceId);
        // The result comes back untyped and is shown as a raw Collection.
        localJob.setCallback(result -> showNeeds((Collection) result));
        jobManager.addJobInBackground(localJob);
    }

    private void loadRemoteNeeds(boolean forceRun) {
        GetRemoteClientNeedsJob remoteJob = new GetRemoteClientNeedsJob(clientId, null, providedServiceId);
        // Read before the fetch runs, so the list shows the previous sync time until stage 2
        // brings the new one.
        lastSyncDate = syncThrottle.getLastSynced(remoteJob.resourceType(), remoteJob.resourceAttributes());
        // A failed fetch only stops the spinner; the stored needs stay on screen.
        remoteJob.setErrorCallback((message, error) -> view.hideRefreshing());
        if (forceRun) {
            remoteJob.forceRun();
        }
        jobManager.addJobInBackground(remoteJob);
    }

    private void showNeeds(Collection needs) {
        view.hideLoader();
        // Null and an empty result both count as no needs: the list is hidden and the empty state
        // is shown.
        if (needs == null || needs.isEmpty()) {
            view.hideRecyclerView();
            view.showEmptyState();
        } else {
            view.hideEmptyState();
            view.showNeeds(needs);
        }

        // Before any sync is known, the update line is hidden.
        if (lastSyncDate == null) {
            view.hideLastTimeUpdated();
        } else {
            view.showLastTimeUpdated(formatLastSync());
        }
    }

    private String formatLastSync() {
        // Null when no sync time is known; otherwise the time is formatted with
        // DateFormats.DATE_TIME.
        return lastSyncDate == null ? null : TimeAdapter.formatDateWithPattern(lastSyncDate, DateFormats.DATE_TIME);
    }
}
