/*
 * Adds a libraryCodename column to client_type and, when the session holds a carer, queues a
 * GetRemoteClientTypesJob to refetch client types. The constructor injects session and jobManager,
 * builds the service component and initialises TimeAdapter before runMigration reads them.
 */
package app.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ClientTypeMigration {
    private final SQLiteDatabase database;

    Session session;

    JobManager jobManager;

    public ClientTypeMigration(Context context, SQLiteDatabase database) throws MigrationException {
        this.database = database;

        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();
        TimeAdapter.getInstance().initTimeLibrary(context);

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // SQLite rejects adding a column that already exists, so a second run fails here
            // before any job is queued.
            database.execSQL("ALTER TABLE client_type ADD COLUMN libraryCodename TEXT");
            // With no carer in the session the column is still added but nothing is fetched.
            if (session.getCarer() != null) {
                GetRemoteDataAbstractJob<ClientType> job = new GetRemoteClientTypesJob();
                job.forceRun();
                // Queued asynchronously, so the fetch may still be pending when the migration
                // returns.
                jobManager.addJobInBackground(job);
            }
        } catch (Exception e) {
            throw new MigrationException();
        }
    }

}
