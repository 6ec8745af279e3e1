/*
 * Adds a sortOrder text column to organisation_unit and, if the session is logged in, queues a
 * GetRemoteOrganisationUnitsJob to refresh the units. The constructor injects session and
 * jobManager, builds the service component and initialises TimeAdapter before running.
 */
package app.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitsJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class OrganisationUnitSortOrderMigration {
    private final SQLiteDatabase database;

    Session session;

    JobManager jobManager;

    public OrganisationUnitSortOrderMigration(Context context, SQLiteDatabase database) throws MigrationException {
        this.database = database;

        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();
        TimeAdapter.getInstance().initTimeLibrary(context);

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // SQLite rejects a column that already exists, so a repeated run throws here and no
            // refresh is queued.
            database.execSQL("ALTER TABLE organisation_unit ADD COLUMN sortOrder TEXT");
        } catch (Exception e) {
            throw new MigrationException();
        }
        // Outside the try, so only the ALTER is turned into a MigrationException; an exception
        // from this block reaches the caller unwrapped.
        if(session.isLoggedIn()) {
            GetRemoteOrganisationUnitsJob job = new GetRemoteOrganisationUnitsJob();
            // Queued asynchronously, so existing rows keep a null sortOrder until the job has run.
            jobManager.addJobInBackground(job);
        }
    }
}
