/*
 * Syncs the remote categories and the client dashboards as two separately scheduled sync steps.
 * inject passes the application context to both jobs, and attach stores the shared state and
 * schedules the categories runnable followed by the dashboards runnable.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetAllRemoteCategoriesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJob;

public class CategoriesTable extends SyncTask {
    private final GetAllRemoteCategoriesJob categoriesJob = new GetAllRemoteCategoriesJob();
    private final GetRemoteClientDashboardsJob dashboardsJob = new GetRemoteClientDashboardsJob();

    public CategoriesTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider
    ) {
        super(reporter, schedulerProvider);
    }

    /**
     * Sets the categories status message, then runs the job. A failure is rethrown as a
     * RuntimeException with its cause.
     */
    private void runCategoriesSync() {
        try {
            status.onIdChanged(R.string.sync_message_categories);
            categoriesJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets no status message of its own.
     */
    private void runDashboardsSync() {
        try {
            dashboardsJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        // Because the two jobs are scheduled as separate runnables, a failure in the categories
        // step is not inside the dashboards step's try block.
        runOnScheduler(this::runCategoriesSync);
        runOnScheduler(this::runDashboardsSync);
    }

    public void inject(CarerApplication context) {
        categoriesJob.inject(context);
        dashboardsJob.inject(context);
    }
}
