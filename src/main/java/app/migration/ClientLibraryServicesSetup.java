/*
 * Creates the ClientLibraryServices table and queues a background job that fetches library data
 * from the remote service, all inside the constructor. Dependencies are injected through the
 * application's component and the time library is prepared first. The JobManager must be injected
 * before createTablesAndFetch runs, since that method queues the job with it.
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
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLibrariesJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.ClientLibraryServices;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ClientLibraryServicesSetup implements SettingsListener {

    private final ConnectionSource connectionSource;

    @Inject JobManager jobManager;

    /**
     * Passing any context other than the application object fails at the CarerApplication cast.
     */
    public ClientLibraryServicesSetup(Context context, ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        ((CarerApplication) context).getAppComponent().inject(this);
        ((CarerApplication) context).buildServiceComponent();

        TimeAdapter.getInstance().initTimeLibrary(context);

        createTablesAndFetch();
    }

    /**
     * If table creation fails, MigrationException is thrown before the job exists, so nothing is
     * queued. addJobInBackground hands the job to the queue without blocking the calling thread.
     */
    private void createTablesAndFetch() throws MigrationException {
        try {
            TableUtils.createTable(connectionSource, ClientLibraryServices.class);

            GetRemoteDataAbstractJob<ClientType> job = new GetRemoteLibrariesJob();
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
