/*
 * Runs the remote translated data sets job as one scheduled sync step, showing the translations
 * status message. inject passes the application context to the job, and attach stores the shared
 * state and schedules the step.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteTranslatedDataSetsJob;

public class DataSetsTranslationTable extends SyncTask {
    private GetRemoteTranslatedDataSetsJob translatedDataSetsJob = new GetRemoteTranslatedDataSetsJob();

    public DataSetsTranslationTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider
    ) {
        super(reporter, schedulerProvider);
    }

    /**
     * The status message is set before the job starts. Any failure from the job ends this runnable
     * with an unchecked exception that is created without arguments.
     */
    private void runTranslatedDataSetsSync() {
        try {
            status.onIdChanged(R.string.sync_message_data_sets_translations);
            translatedDataSetsJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        runOnScheduler(this::runTranslatedDataSetsSync);
    }


    public void inject(CarerApplication context) {
        translatedDataSetsJob.inject(context);
    }
}
