/*
 * Creates two tables, OrganisationUnitActiveTypes and OrganisationUnitActiveStates, then queues
 * one background job that fetches both client types and statuses from the remote service.
 * Everything runs inside the constructor, after dependencies are injected through the
 * application's component and the time library is prepared. Injection must come first because the
 * job is queued through jobManager.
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
import uk.co.elladex.carerapp.business.job.api.GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob;
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveStates;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveTypes;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class OrganisationUnitActiveSetup implements SettingsListener {

    private final ConnectionSource connectionSource;

    @Inject JobManager jobManager;

    /**
     * The context must be the application object, since it is cast to CarerApplication.
     */
    public OrganisationUnitActiveSetup(Context context, ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        ((CarerApplication) context).getAppComponent().inject(this);
        ((CarerApplication) context).buildServiceComponent();

        TimeAdapter.getInstance().initTimeLibrary(context);

        createTablesAndFetch();
    }

    /**
     * The tables are created in order, outside a transaction. If the second creation throws, the
     * first table remains, MigrationException is raised and no job is queued.
     */
    private void createTablesAndFetch() throws MigrationException {
        try {
            TableUtils.createTable(connectionSource, OrganisationUnitActiveTypes.class);
            TableUtils.createTable(connectionSource, OrganisationUnitActiveStates.class);

            GetRemoteDataAbstractJob<ClientType> job = new GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob();
            job.forceRun();
            // addJobInBackground hands the job to the queue without blocking, so the tables may
            // still be empty when the constructor returns.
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
