/*
 * Adds a categoryCodename column to service, wipes local data and queues a LoginJob for the
 * session's organisation unit, so the data is downloaded again. The constructor injects jobManager
 * and session, builds the service component and initialises TimeAdapter's time library before
 * running. The instance is the SettingsListener handed to LoginJob, and both of its callbacks do
 * nothing.
 */
package app.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.birbit.android.jobqueue.JobManager;

import app.data.DataCleaner;
import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ServiceCategoryCodenameMigration implements SettingsListener {
    private final SQLiteDatabase database;
    private final Context context;

    /**
     * Package-private so ServiceCategoryCodenameMigrationInjector can assign it; inject sets it
     * before runMigration queues the job.
     */
    JobManager jobManager;

    Session session;


    public ServiceCategoryCodenameMigration(Context context, SQLiteDatabase database) throws MigrationException {
        this.database = database;
        this.context = context;
        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();
        TimeAdapter.getInstance().initTimeLibrary(context);

        runMigration();

    }

    private void runMigration() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE service ADD COLUMN categoryCodename TEXT");
            // The data is cleared only after the column exists, so a failed ALTER wipes nothing. A
            // missing organisation unit makes getId() fail after the wipe.
            DataCleaner.clearAll(context);

            GetRemoteDataAbstractJob job = new LoginJob(this, session.getOrganisationUnit().getId());
            job.forceRun();
            // addJobInBackground returns without waiting, so the migration ends with local data
            // cleared and the download still pending.
            jobManager.addJobInBackground(job);
        } catch (Exception e) {
            // Failures from the ALTER, the cleanup, the lookup or the queueing all become one
            // MigrationException that carries no cause.
            throw new MigrationException();
        }
    }

    /**
     * Left empty, so an id reported through the listener has no effect here.
     */
    @Override
    public void onIdChanged(int id) {

    }

    @Override
    public void onLanguageChanged(String language) {

    }
}
