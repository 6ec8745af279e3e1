/*
 * Runs the remote job for all client data points as one scheduled sync step, showing the client
 * data status message. inject passes the application context to the job, and attach stores the
 * shared state and schedules the step.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteAllClientDataPointsJob;

public class ClientDataPointsLoginTable extends SyncTask {
    private final GetRemoteAllClientDataPointsJob dataPointsJob = new GetRemoteAllClientDataPointsJob();

    public ClientDataPointsLoginTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider
    ) {
        super(reporter, schedulerProvider);
    }

    /**
     * Any failure from the job ends this runnable with an unchecked exception that is created
     * without arguments.
     */
    private void runDataPointsSync() {
        try {
            status.onIdChanged(R.string.sync_message_client_data);
            dataPointsJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        runOnScheduler(this::runDataPointsSync);
    }

    public void inject(CarerApplication context) {
        dataPointsJob.inject(context);
    }
}
