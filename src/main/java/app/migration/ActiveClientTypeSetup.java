/*
 * Creates the local ActiveClientType table and queues a background job that fills it from the
 * remote service, all as one migration step run from the constructor. The constructor first
 * injects dependencies through the application's component and prepares the time library. Only
 * then does it create the table and queue the job.
 */
package app.migration;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteActiveClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.ActiveClientType;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ActiveClientTypeSetup implements SettingsListener {

    private final ConnectionSource connectionSource;

    @Inject JobManager jobManager;

    /**
     * The context must be the application object, or the CarerApplication cast throws. Injection
     * has to come before createTablesAndFetch because that method queues the job through
     * jobManager.
     */
    public ActiveClientTypeSetup(Context context, ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        ((CarerApplication) context).getAppComponent().inject(this);
        ((CarerApplication) context).buildServiceComponent();

        TimeAdapter.getInstance().initTimeLibrary(context);

        createTablesAndFetch();
    }

    /**
     * The table is created before the job is built, so an SQLException there becomes
     * MigrationException and nothing is queued.
     */
    private void createTablesAndFetch() throws MigrationException {
        try {
            TableUtils.createTable(connectionSource, ActiveClientType.class);

            GetRemoteDataAbstractJob<ActiveClientType> job = new GetRemoteActiveClientTypesJob();
            job.forceRun();
            jobManager.addJobInBackground(job);
        } catch (SQLException ex) {
            throw new MigrationException();
        }
    }

    @Override public void onLanguageChanged(String language) {
    }

    @Override public void onIdChanged(int oldId) {
    }
}
