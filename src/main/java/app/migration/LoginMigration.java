/*
 * Wipes local data through DataCleaner and queues a LoginJob for the session's organisation unit,
 * so the data is downloaded again. The constructor injects jobManager and session and builds the
 * service component before running, since runMigration reads both fields. The instance is handed
 * to LoginJob as its SettingsListener and shows the language callback as a short toast.
 */
package app.migration;

import android.content.Context;
import android.widget.Toast;

import com.birbit.android.jobqueue.JobManager;

import app.data.DataCleaner;
import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.LoginJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;

public class LoginMigration implements SettingsListener {
    private final Context context;

    /**
     * Package-private so LoginMigrationInjector can assign it before runMigration uses it.
     */
    JobManager jobManager;

    Session session;

    public LoginMigration(Context context) throws MigrationException {
        this.context = context;

        CarerApplication app = (CarerApplication) context;
        app.getAppComponent().inject(this);
        app.buildServiceComponent();

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            DataCleaner.clearAll(context);

            // Requires an organisation unit in session. Otherwise this throws after the data is already
            // cleared.
            GetRemoteDataAbstractJob job = new LoginJob(this, session.getOrganisationUnit().getId());
            job.forceRun();
            // addJobInBackground returns without waiting, so the migration ends with local data
            // cleared and the download still pending.
            jobManager.addJobInBackground(job);

        } catch (Exception e) {
            // Any failure, including the cleanup, becomes a MigrationException that carries no
            // cause.
            throw new MigrationException();
        }
    }

    @Override
    public void onIdChanged(int id) {

        Toast.makeText(context,id,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLanguageChanged(String language) {

        Toast.makeText(context,language,Toast.LENGTH_SHORT).show();
    }
}
