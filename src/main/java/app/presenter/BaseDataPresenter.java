package app.presenter;

import org.apache.commons.collections4.CollectionUtils;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import java.util.Collection;
import java.util.UUID;

import events.StateEvent;

import de.greenrobot.event.EventBus;

import ui.views.MvpView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;

import app.forms.NetworkUtils;
import app.forms.Scheduler;

/**
 * The data presenter is able to display a list of items while
 * retaining a refresh mode. In order to display contents, any
 * subclasses should implement abstract methods {@code createRemoteJob}
 * and {@code createLocalJob} accordingly.
 * <p/>
 * This class provides boilerplate for cancelling jobs as-well as
 * showing a loading screen.
 *
 */

public abstract class BaseDataPresenter implements ActivityPresenter {

    protected final Scheduler scheduler;
    protected final JobManager jobManager;

    private final EventBus presenterRegistry;
    protected MvpView view;
    /**
     * Holds the most recent event state; while it is 1, scheduled refreshes do nothing.
     */
    protected int loadState;
    /**
     * Whether the latest local read was empty; a refresh scheduled for an earlier empty read does
     * nothing once a later read has shown items.
     */
    private boolean lastReadEmpty;
    private String requestId;
    private GetLocalDataAbstractJob localJob;
    private GetRemoteDataAbstractJob remoteJob;

    public BaseDataPresenter(JobManager jobManager, EventBus presenterRegistry, Scheduler scheduler) {
        this.jobManager = jobManager;
        this.presenterRegistry = presenterRegistry;
        this.scheduler = scheduler;
    }

    private void cancelCallbacks() {
        // Detaches callbacks from the last jobs, so their late results are not routed to this
        // presenter after onStop.
        if (localJob != null) {
            localJob.setCallback(null);
        }
        if (remoteJob != null) {
            remoteJob.setErrorCallback(null);
        }
    }

    private void onLocalDataLoaded(Object result) {
        handleCollection((Collection) result);
    }

    private void refreshUi() {
        // While loadState is 1, or after a later read has shown items, a scheduled refresh does
        // nothing.
        if (loadState != 1 && lastReadEmpty) {
            view.showContent();
            view.showRetry();
            view.refreshView();
            onRefreshed();
        }
    }

    protected void onDataBound() {
    }

    protected void onRefreshed() {
    }

    protected void showLoadingState() {
        view.showLoading();
        view.clearList();
        view.refreshView();
    }

    public String getRequestId() {
        return requestId;
    }

    protected void loadLocalData() {
        localJob = createLocalJob();

        if (localJob != null) {
            localJob.setCallback(result -> onLocalDataLoaded(result));
            jobManager.addJobInBackground(localJob);
        }
    }

    /**
     * Order matters: the loading state clears the list first, then local data is queued, then an
     * unforced remote load.
     */
    protected void loadData() {
        showLoadingState();
        loadLocalData();
        loadRemoteData(false);
    }

    protected void loadRemoteData(boolean forceRun) {
        remoteJob = createRemoteJob();

        // A null job means the subclass has nothing to fetch remotely.
        if (remoteJob != null) {
            remoteJob.setErrorCallback(view::logError);

            if (forceRun) {
                remoteJob.forceRun();
            }

            jobManager.addJobInBackground(remoteJob);
        }
    }

    protected void handleCollection(Collection result) {

        // An empty or null result is not shown; refreshUi is scheduled instead.
        lastReadEmpty = CollectionUtils.isEmpty(result);
        if (!lastReadEmpty) {
            view.showRetry();
            view.clearList();
            showData(result);
        } else {
            scheduleRetry();
        }
    }

    protected void onStateEvent(StateEvent event) {

        loadState = event.getState();

        // State 2 clears the view and reloads local data, state 3 only clears it, and every other
        // state just updates loadState.
        switch (loadState) {
            case 2:
                view.showEmpty();
                loadLocalData();
                break;

            case 3:
                view.showEmpty();
                break;

            default:
                break;
        }
    }

    protected void showData(Collection result) {
        view.showItems(result);
        onDataBound();
    }

    protected void scheduleRetry() {
        // Waits 100 ms on the main thread before refreshUi runs.
        scheduler.postOnMainThreadDelayed(this::refreshUi, 100);
    }

    /**
     * Generates a new request id used to tag this presenter's jobs.
     */

    @Override
    public void onStart() {
        // getRequestId returns null until the first onStart; each later start replaces the id.
        requestId = UUID.randomUUID().toString();
    }

    /**
     * Clears the job callbacks and cancels all jobs tagged with
     * the current request id.
     */

    @Override
    public void onStop() {
        cancelCallbacks();
        // Only jobs tagged with the id from the latest onStart are cancelled.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, requestId);
    }

    /**
     * When the subclass is resumed, we're essentially
     * (re-)registering as a subscriber in-order to receive
     * state events, then loading the data.
     */

    @Override
    public void onResume() {
        // The check keeps repeated resumes from registering twice; pause unregisters.
        if (!presenterRegistry.isRegistered(this)) {
            presenterRegistry.register(this);
        }

        loadData();
    }

    @Override
    public boolean isLoading() {

        // Despite its name, this starts a forced remote load when a network is available, returns
        // true, and returns false when there is none.
        if (NetworkUtils.hasInternetCapability(view.getContext())) {
            loadRemoteData(true);
            return true;
        } else {
            view.showEmpty();
            view.logError(view.getContext().getString(R.string.no_network_connection), null);
            return false;
        }
    }

    @Override
    public void bindView(MvpView view) {
        this.view = view;
    }

    /**
     * Stops receiving events while the presenter is paused.
     */

    @Override
    public void pause() {
        presenterRegistry.unregister(this);
    }

    protected abstract GetLocalDataAbstractJob createLocalJob();

    protected abstract GetRemoteDataAbstractJob createRemoteJob();
}
