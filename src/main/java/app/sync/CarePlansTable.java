/*
 * Runs the remote needs job as a scheduled sync step, showing the organisation's care plan label
 * as its status. inject passes the application context to the job, and attach stores the shared
 * state and schedules runNeedsSync.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNeedsJob;

public class CarePlansTable extends SyncTask {
    private final GetRemoteNeedsJob needsJob = new GetRemoteNeedsJob();
    private OrganisationTerms settings;

    public CarePlansTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider,
            OrganisationTerms prefs
    ) {
        super(reporter, schedulerProvider);
        this.settings = prefs;
    }

    /**
     * Every failure from the job, checked or unchecked, leaves the Runnable as a RuntimeException
     * that wraps the cause.
     */
    private void runNeedsSync() {
        try {
            status.onLanguageChanged(settings.getCarePlanLabel());
            needsJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        runOnScheduler(this::runNeedsSync);
    }

    public void inject(CarerApplication context) {
        needsJob.inject(context);
    }
}
