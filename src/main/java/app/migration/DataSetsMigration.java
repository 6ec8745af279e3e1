/*
 * Creates the DataSets table and queues a GetRemoteDataSetsJob to fill it from the server. The
 * constructor injects jobManager, builds the service component and initialises TimeAdapter's time
 * library before running. Table creation comes first, so if the table already exists the job is
 * never queued and a MigrationException without cause is thrown.
 */
package app.migration;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataSetsJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class DataSetsMigration {
    JobManager jobManager;

    private ConnectionSource connectionSource;

    public DataSetsMigration(Context context, ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();
        TimeAdapter.getInstance().initTimeLibrary(context);

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            //Create Data SetsTable
            TableUtils.createTable(connectionSource, DataSets.class);
            //Request for Data Sets to be stored into the tables
            GetRemoteDataAbstractJob<DataSets> job = new GetRemoteDataSetsJob();
            job.forceRun();
            // addJobInBackground returns at once, so the table may still be empty when the
            // migration finishes, and a failed download does not fail the migration.
            jobManager.addJobInBackground(job);
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
