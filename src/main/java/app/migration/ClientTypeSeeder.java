/*
 * Creates the client type table and queues a background job to fetch client types, all from inside
 * the constructor. The constructor casts the context to CarerApplication, so a context of any
 * other type fails with a ClassCastException. It then injects the fields, builds the service
 * component and initialises the time library before seeding. Both SettingsListener callbacks do
 * nothing.
 */
package app.migration;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientTypesJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * {@link ClientType} seeder implementation.
 */
public class ClientTypeSeeder implements SettingsListener {

    /**
     * Database connection used only to create the client type table during seeding.
     */
    private final ConnectionSource connectionSource;

    @Inject
    JobManager jobManager;

    @Inject
    Session settings;

    public ClientTypeSeeder(Context context,
                            ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;
        final CarerApplication carerApplication = (CarerApplication) context;
        // Injection has to happen before seedClientTypes, because jobManager is null until it
        // runs.
        carerApplication.getAppComponent().inject(this);
        carerApplication.buildServiceComponent();
        TimeAdapter.getInstance().initTimeLibrary(context);
        seedClientTypes();
    }

    /**
     * Any SQLException from table creation becomes a MigrationException, and then no fetch job is
     * queued.
     */
    private void seedClientTypes() throws MigrationException {
        try {
            // Initialise client type table.
            TableUtils.createTable(connectionSource,ClientType.class);
            // Get remote client types.
            final GetRemoteDataAbstractJob<ClientType> jobGetRemoteClientTypesJob =
                    new GetRemoteClientTypesJob();
                jobGetRemoteClientTypesJob.forceRun();
            jobManager.addJobInBackground(jobGetRemoteClientTypesJob);
        } catch (SQLException e) {
            throw new MigrationException();
        }
    }

    @Override
    public void onIdChanged(int id) {
        //Don't need to monitor changes
    }

    @Override
    public void onLanguageChanged(String language) {
        //Don't need to monitor changes
    }
}
