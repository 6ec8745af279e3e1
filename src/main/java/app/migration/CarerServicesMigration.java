/*
 * Replaces the carer_provided_service table with one mapped from CarerUpdateableServices, wipes
 * local data and queues a LoginJob so the data is fetched again. The constructor injects
 * jobManager and session, builds the service component and then runs the migration, so creating an
 * instance performs the whole step. Table creation comes first, so if it fails nothing is dropped
 * or cleared. The instance also serves as the SettingsListener handed to LoginJob and shows the
 * language callback as a short toast.
 */
package app.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import app.data.DataCleaner;
import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.CarerUpdateableServices;

public class CarerServicesMigration implements SettingsListener {
    private final ConnectionSource connectionSource;
    private final SQLiteDatabase database;
    private final Context context;

    /**
     * Package-private so CarerServicesMigrationInjector can assign it; inject must set it before
     * runMigration queues the job.
     */
    JobManager jobManager;

    Session session;

    public CarerServicesMigration(Context context, ConnectionSource connectionSource, SQLiteDatabase database) throws MigrationException {
        this.context = context;
        this.connectionSource = connectionSource;
        this.database = database;
        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();

        runMigration();

    }

    private void runMigration() throws MigrationException {
        try {
            // ORMLite issues a plain CREATE TABLE, so this throws if the table already exists and
            // stops the run before the old table is dropped.
            TableUtils.createTable(connectionSource, CarerUpdateableServices.class);
            // Drop the old table
            database.execSQL("DROP TABLE carer_provided_service");
            DataCleaner.clearAll(context);

            // Needs an organisation unit in session. With none, getId() throws and the migration
            // fails after the data was already cleared.
            GetRemoteDataAbstractJob job = new LoginJob(this, session.getOrganisationUnit().getId());
            job.forceRun();
            // addJobInBackground returns without waiting, so the migration completes before the
            // login request runs, and a failed request does not fail the migration.
            jobManager.addJobInBackground(job);
        } catch (Exception e) {
            // The caught exception is not passed on, so callers learn only that the step failed.
            throw new MigrationException();
        }
    }

    @Override
    public void onIdChanged(int id) {
        android.widget.Toast.makeText(context,id,android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLanguageChanged(String language) {
        android.widget.Toast.makeText(context,language,android.widget.Toast.LENGTH_SHORT).show();
    }
}
