/*
 * Runs the remote feature flags job as one scheduled sync step, showing the feature flags status
 * message. inject passes the application context to the job, and attach stores the shared state
 * and schedules the step.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJob;

public class FeatureFlagsTable extends SyncTask {
    private final GetRemoteFeatureFlagsJob featureFlagsJob = new GetRemoteFeatureFlagsJob();

    public FeatureFlagsTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider
    ) {
        super(reporter, schedulerProvider);
    }

    /**
     * Any failure from the job ends this runnable with an unchecked exception that is created
     * without arguments.
     */
    private void runFeatureFlagsSync() {
        try {
            status.onIdChanged(R.string.sync_message_feature_flags);
            featureFlagsJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        runOnScheduler(this::runFeatureFlagsSync);
    }

    public void inject(CarerApplication context) {
        featureFlagsJob.inject(context);
    }
}
