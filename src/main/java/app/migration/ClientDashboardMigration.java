/*
 * Creates the ClientDashboard table and queues a GetRemoteClientDashboardsJob to fill it from the
 * server. The constructor injects jobManager, builds the service component and initialises
 * TimeAdapter's time library before running, so these are in place when the job is built. A
 * failure in table creation, job construction or queuing is reported as a MigrationException
 * without its cause.
 */
package app.migration;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDashboardsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.ClientDashboard;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ClientDashboardMigration {
    JobManager jobManager;

    private ConnectionSource connectionSource;

    public ClientDashboardMigration(Context context, ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();
        TimeAdapter.getInstance().initTimeLibrary(context);

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            //Create Client Dashboard table
            TableUtils.createTable(connectionSource, ClientDashboard.class);
            //Request for Client Dashboards to be stored into the table
            GetRemoteDataAbstractJob<ClientDashboard> job = new GetRemoteClientDashboardsJob();
            job.forceRun();
            // Queued asynchronously, so the table exists but may still be empty when the migration
            // returns.
            jobManager.addJobInBackground(job);
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
