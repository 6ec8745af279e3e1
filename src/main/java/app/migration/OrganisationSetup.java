/*
 * Creates the Organisation table and queues a background job that fetches organisation data from
 * the remote service, all inside the constructor. It first injects dependencies through the
 * application's component and prepares the time library. The JobManager must be injected before
 * createTablesAndFetch, since that method queues the job through it.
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
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.Organisation;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class OrganisationSetup implements SettingsListener {

    private final ConnectionSource connectionSource;

    @Inject JobManager jobManager;

    /**
     * The context must be the application object, or the CarerApplication cast throws.
     */
    public OrganisationSetup(Context context, ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        ((CarerApplication) context).getAppComponent().inject(this);
        ((CarerApplication) context).buildServiceComponent();

        TimeAdapter.getInstance().initTimeLibrary(context);

        createTablesAndFetch();
    }

    /**
     * A table-creation failure becomes MigrationException before the job is built, so no fetch is
     * queued. addJobInBackground does not block the calling thread.
     */
    private void createTablesAndFetch() throws MigrationException {
        try {
            TableUtils.createTable(connectionSource, Organisation.class);

            GetRemoteDataAbstractJob<Organisation> job = new GetRemoteOrganisationJob();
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
