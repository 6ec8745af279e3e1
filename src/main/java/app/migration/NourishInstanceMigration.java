/*
 * Creates the NourishInstance table, adds a nourishInstance_id column to interaction and queues a
 * GetRemoteNourishInstanceJob to fill the table. The constructor injects jobManager, builds the
 * service component and initialises TimeAdapter's time library before running. The steps run in
 * order and the first failure stops the rest, so an existing table blocks both the column change
 * and the job.
 */
package app.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteNourishInstanceJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class NourishInstanceMigration {
    private final SQLiteDatabase database;

    /**
     * Package-private so NourishInstanceMigrationInjector can assign it; runMigration needs it set
     * before it queues the job.
     */
    JobManager jobManager;

    private ConnectionSource connectionSource;

    public NourishInstanceMigration(Context context, ConnectionSource connectionSource, SQLiteDatabase database) throws MigrationException {
        this.connectionSource = connectionSource;
        this.database = database;

        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();
        TimeAdapter.getInstance().initTimeLibrary(context);

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            //Create Nourish Instance table
            TableUtils.createTable(connectionSource, NourishInstance.class);
            //Add column nourishInstance_id to interaction table
            database.execSQL("ALTER TABLE interaction ADD COLUMN nourishInstance_id INTEGER");
            //Request to store Nourish Instance in DB
            GetRemoteDataAbstractJob<NourishInstance> job = new GetRemoteNourishInstanceJob();
            job.forceRun();
            // addJobInBackground returns at once, so the new table may still be empty when the
            // migration returns.
            jobManager.addJobInBackground(job);
        } catch (Exception e) {
            // The caught exception is dropped, so callers see only that the step failed.
            throw new MigrationException();
        }
    }
}
