/*
 * Runs the logout dialog. attachView resets per-session state. If the write-ahead log has pending
 * resources, it enqueues sync jobs and starts a once-per-second poll that runs a background count
 * job and feeds the remaining count into a progress bar until the count reaches zero. With nothing
 * pending it may instead show one feedback prompt, chosen by feature flags and the user's login
 * count. Ratings from the view are kept as a string and sent to analytics when logout is
 * confirmed, and onCancel stops the poll.
 */
package app.logout;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.session.UserSession;

import com.birbit.android.jobqueue.JobManager;

import java.util.UUID;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.sync.CountPendingResources;
import uk.co.elladex.carerapp.business.sync.SyncScheduler;
import uk.co.elladex.carerapp.business.sync.WriteAheadLog;

import jaldatia.LogoutTrackerReporter;

import app.forms.NetworkUtils;

public class LogoutSyncPresenter implements LogoutPresenter {
    /**
     * ratingValue holds "<code>_VALUE_<value>", or null when no rating was given. sessionId is a
     * fresh random UUID on each attachView and is passed to every count job.
     */
    private String ratingValue, sessionId;
    private boolean feedbackRequested;
    private LogoutView view;
    private CountPendingResources countTask;
    /**
     * Denominator for progress; it takes the first count reported while it is still zero.
     */
    private double initialCount = 0;
    private final InteractionListener analytics;
    private final FeatureFlags featureFlags;
    private final LogoutTrackerReporter sessionCleaner;
    private final UserSession localDatabase;
    private final SyncScheduler syncQueue;
    private final WriteAheadLog writeAheadLog;
    private final JobManager jobManager;
    private final NetworkUtils dispatcher;

    public LogoutSyncPresenter(InteractionListener analytics, FeatureFlags featureFlags, LogoutTrackerReporter sessionCleaner,
                               UserSession localDatabase, SyncScheduler syncQueue, WriteAheadLog writeAheadLog,
                               JobManager jobManager, NetworkUtils dispatcher) {
        this.analytics = analytics;
        this.featureFlags = featureFlags;
        this.sessionCleaner = sessionCleaner;
        this.localDatabase = localDatabase;
        this.syncQueue = syncQueue;
        this.writeAheadLog = writeAheadLog;
        this.jobManager = jobManager;
        this.dispatcher = dispatcher;
    }

    private void markSyncSuccess() {
        syncQueue.enqueueSyncJobs();
        analytics.trackEvent("Sync_At_Logout_Success");
    }

    private void showFinalStatus() {
        // shouldRunSync has side effects: when a tier fires, it shows a rating prompt and stores
        // the login count, and the logout title and message are then skipped.
        if (shouldRunSync()) return;
        view.setTitle(R.string.logout);
        view.showMessage(R.string.dialog_title);
    }

    private void startSyncFlow() {
        if(featureFlags.isEnabled(FeatureFlags.blockLogoutWithPendingData)) {
            view.setTitle(R.string.string72_network_status);
            view.setupFeedbackView(true);
            view.hideOnShow();
        }
        else {
            view.setTitle(R.string.string1140_closing_down_and_removing_data_from_the_device);
            view.setupFeedbackView(false);
            view.disableOnShow();
        }
        view.post(pollRunnable);
    }

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself before starting a count job, so polling continues
            // every second until finishSync or onCancel removes it.
            view.postDelayed(this);
            startCountTask();
        }
    };

    private void onProgressCallback(double remaining, boolean connected) {
        showProgressMessage(connected, remaining);
    }

    private boolean shouldRunSync() {
        return featureFlags.isEnabled(FeatureFlags.showAppFeedback) && anyTierPending();
    }

    private void finishSync() {
        view.removeCallback(pollRunnable);
        view.showFullDialog();
        view.setTitle(R.string.string147_sync_succeeded);
    }

    private void updateProgress(double remaining) {
        if (initialCount == 0) initialCount = remaining;
        double total = this.initialCount;
        // Example: a first report of 40 sets initialCount to 40 and progress to 0, and a later 10
        // gives (40 - 10) / 40 * 100 = 75. If the first report is 0, 0/0 is NaN, which the int
        // cast turns into 0, and finishSync runs at once.
        view.setProgress((int)((total - remaining) / total * 100));
        dispatcher.checkConnectivity(connected -> onProgressCallback(remaining, connected));
        if (remaining <= 0) finishSync();
    }

    private void showProgressMessage(boolean connected, double remaining) {
        if(connected) view.showCountText(R.string.string144_please_be_connected_to_online, (int) remaining);
        else view.showCountText(R.string.string131_please_be_offline, (int) remaining);
    }

    private void onCountUpdate(Object count) {
        // The callback value must be a Long; any other type throws ClassCastException here.
        updateProgress(((Long) count).longValue());
    }

    private boolean anyTierPending() {
        // || short-circuits, so tiers are tried in the order 10, 50, 100 and at most one of them
        // fires per call.
        return tryAdvanceTier(FeatureFlags.showAppFeedback10, 10, 10) || tryAdvanceTier(FeatureFlags.showAppFeedback50, 50, 40) || tryAdvanceTier(FeatureFlags.showAppFeedback100, 100, 50);
    }

    private boolean tryAdvanceTier(String flag, int tier, int margin) {
        if (featureFlags.isEnabled(flag)) {
            int apiCount = localDatabase.getCurrentUserData().getNumberOfLogins(), local = localDatabase.getCurrentUserData().getFeedbackLastShownAt();
            // Example for tier 50 with margin 40: last shown at 10 with 55 logins passes, since 10
            // + 40 <= 55 and 10 < 50. The code then stores 55 and shows the tier-50 prompt. With
            // 55 stored, tier 50 cannot fire again.
            if (local + margin <= apiCount && local < tier) {
                localDatabase.getCurrentUserData().setFeedbackLastShownAt(apiCount);
                onTierReached(tier);
                return true;
            }
        }
        return false;
    }

    private void onTierReached(int count) {
        feedbackRequested = true;
        switch (count) {
            case 10: view.showShortRatingPrompt(); break;
            case 50: view.showRatingDialog(); break;
            case 100: view.showRatingPrompt(); break;
        }
    }

    private void startCountTask() {
        countTask = new CountPendingResources(sessionId);
        jobManager.addJobInBackground(countTask);
        countTask.setCallback(this::onCountUpdate);
    }

    @Override
    public void onLogoutConfirmed() {
            if (feedbackRequested && ratingValue == null)
                analytics.trackEvent("Logout_Feedback_No_feedback_left");
            if (ratingValue != null) analytics.trackEvent("Logout_Feedback_" + ratingValue);
            if (writeAheadLog.hasPendingResources()) sessionCleaner.report();
            view.navigateToLogout();
    }

    @Override
    public void attachView(LogoutView view) {
        // The view is stored first because every later step calls it; showButtons runs on both
        // paths.
        this.view = view;
        feedbackRequested = false;
        ratingValue = null;
        sessionId = UUID.randomUUID().toString();

        if(writeAheadLog.hasPendingResources()) {
            markSyncSuccess();
            startSyncFlow();
        }
        else {
            showFinalStatus();
        }
        view.showButtons();
    }

    @Override
    public void recordRating(int code, int value) {
        // A later rating replaces an earlier one; for example, (10, 3) stores "10_VALUE_3".
        this.ratingValue = code + "_VALUE_" + value;
    }

    @Override
    public void onCancel() {
        if (feedbackRequested) analytics.trackEvent("Logout_Feedback_Cancelled");
        view.removeCallback(pollRunnable);
    }
}
