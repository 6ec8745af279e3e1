/*
 * Base presenter for a client's target screen; while its lifecycle owner is resumed, it keeps the
 * last-synced label current and keeps requesting remote targets. On resume it registers on the
 * event bus and schedules two self-repeating tasks on the scheduler, each 30 seconds apart. One
 * rebuilds the relative sync-time text and posts it to the view on the main thread. The other
 * enqueues a GetRemoteTargetsJob for the client and date given to setUp. On pause it unregisters
 * and cancels both futures with interruption, and subclasses supply loadTarget, which runs again
 * whenever a sync event of type 2 arrives.
 */
package uk.co.elladex.carerapp.ui.targets;

import targets.TargetPresenterContract;
import targets.TargetViewContract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import events.SyncEvent2;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.api.GetRemoteTargetsJob;
import uk.co.elladex.carerapp.data.model.collection.TargetQuery;
import uk.co.elladex.carerapp.data.model.targets.Target;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import timeformat.RelativeTimeFormatter;

import app.forms.Scheduler;

public abstract class TargetPresenter implements TargetPresenterContract {

    private final EventBus eventBus;
    protected final Gson gson;
    private final JobManager jobManager;
    protected final Scheduler executor;
    protected final TargetQuery targetQuery;

    private final long displayDelayMillis = TimeUnit.SECONDS.toMillis(30);
    private final long jobDelayMillis = TimeUnit.SECONDS.toMillis(30);

    /**
     * Each holds only the latest scheduled run, because every repeat overwrites it, so cancelling
     * reaches the run that is still pending.
     */
    private Future jobFuture, syncFuture;
    private TargetViewContract view;

    protected int clientId;
    protected Date referenceDate;
    protected Target currentTarget;

    public TargetPresenter(EventBus eventBus, Gson gson, JobManager jobManager,
                           app.forms.Scheduler executor, TargetQuery targetQuery) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.jobManager = jobManager;
        this.executor = executor;
        this.targetQuery = targetQuery;
    }

    private void scheduleDisplayUpdate() {
        syncFuture = executor.scheduleDelayed(this::updateDisplay, displayDelayMillis);
    }

    private void scheduleJobRefresh() {
        jobFuture = executor.scheduleDelayed(this::refreshJob, jobDelayMillis);
    }

    /**
     * When a task finds its thread interrupted, it neither updates nor reschedules, which ends the
     * chain. Because this method and cancelScheduled both synchronize on the presenter, a cancel
     * waits until a running task has stored its next future and then cancels that one.
     */
    private synchronized void updateDisplay() {
        if (!Thread.currentThread().isInterrupted()) {
            updateLastSyncedText();
            scheduleDisplayUpdate();
        }
    }

    private synchronized void refreshJob() {
        if (!Thread.currentThread().isInterrupted()) {
            enqueueRemoteTargetsJob();
            scheduleJobRefresh();
        }
    }

    private void showLastSynced(String timeText) {
        view.setLastSynced(timeText);
    }

    private synchronized void cancelScheduled() {
        jobFuture.cancel(true);
        syncFuture.cancel(true);
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        eventBus.unregister(this);
        cancelScheduled();
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        register();
        scheduleDisplayUpdate();
        scheduleJobRefresh();
    }

    protected void enqueueRemoteTargetsJob() {
        GetRemoteTargetsJob syncJob = new GetRemoteTargetsJob(clientId, referenceDate);
        jobManager.addJobInBackground(syncJob);
    }

    /**
     * Must be called before the owner resumes, since the repeating tasks read view, clientId and
     * referenceDate.
     */
    public void setUp(TargetViewContract view, int clientId, Date date) {
        this.view = view;
        this.clientId = clientId;
        this.referenceDate = date;
    }

    protected void updateLastSyncedText() {
        // A new formatter is built on every call, so the relative text is measured from the
        // current time and not from when the presenter started; it reads currentTarget, which
        // subclasses assign.
        RelativeTimeFormatter timeFormatter = new RelativeTimeFormatter(TimeAdapter.currentDate(), view.getLocale());
        String timeText = timeFormatter.format(currentTarget.getLastSynced());
        // This can run on the scheduler's thread, so the view is only touched through the main
        // thread.
        executor.runOnMainThread(() -> showLastSynced(timeText));
    }

    /**
     * Listens to the event bus; a presenter that already listens is left as it is, since the
     * bus refuses a second registration.
     */
    protected void register() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    protected void bindSyncTime() {
        updateLastSyncedText();
    }

    public abstract void loadTarget();

    //event bus
    public void onEventMainThread(SyncEvent2 event) {
        // Only events of type 2 reload the target; all others are ignored. The onEventMainThread
        // name makes EventBus deliver the event on the main thread.
        if (event.getType() == 2) {
            loadTarget();
        }
    }
}
