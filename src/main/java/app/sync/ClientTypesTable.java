/*
 * Syncs the client types, the active client types, the libraries and the organisation unit active
 * client type statuses as four separately scheduled sync steps. Each step sets a status text built
 * from the configured client term and then runs its job. inject passes the application context to
 * all four jobs, and attach stores the shared state and schedules them.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.forms.AppSession;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob;

public class ClientTypesTable extends SyncTask {
    private GetRemoteClientTypesJob clientTypesJob = new GetRemoteClientTypesJob();
    private GetRemoteActiveClientTypesJob activeClientTypesJob = new GetRemoteActiveClientTypesJob();

    private GetRemoteLibrariesJob librariesJob = new GetRemoteLibrariesJob();
    private GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob statusesJob = new GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob();

    public ClientTypesTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider
    ) {
        super(reporter, schedulerProvider);
    }

    /**
     * With a client term of "Client", the status text reads "Active Client Types".
     */
    private void runActiveTypesSync() {
        try {
            status.onLanguageChanged("Active " + AppSession.getAppConfig().getClientTerm() + " Types");
            activeClientTypesJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    /**
     * With a client term of "Client", the status text reads "Client Types".
     */
    private void runClientTypesSync() {
        try {
            status.onLanguageChanged(AppSession.getAppConfig().getClientTerm() + " Types");
            clientTypesJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    /**
     * The status text here is a fixed string rather than one built from the client term.
     */
    private void runLibrariesSync() {
        try {
            status.onLanguageChanged("Libraries");
            librariesJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    /**
     * With a client term of "Client", the status text reads "Active Client Types Statuses".
     */
    private void runStatusesSync() {
        try {
            status.onLanguageChanged("Active " + AppSession.getAppConfig().getClientTerm() + " Types Statuses");
            statusesJob.onJobStarted();
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        // The runnables are handed to the scheduler in this order: client types, active types,
        // libraries, statuses.
        runOnScheduler(this::runClientTypesSync);
        runOnScheduler(this::runActiveTypesSync);
        runOnScheduler(this::runLibrariesSync);
        runOnScheduler(this::runStatusesSync);
    }

    /**
     * Every job receives the context. The order of these calls differs from the scheduling order
     * but does not depend on it.
     */
    public void inject(CarerApplication context) {
        clientTypesJob.inject(context);
        activeClientTypesJob.inject(context);
        statusesJob.inject(context);
        librariesJob.inject(context);
    }
}
