/*
 * Creates the UserCredentials table from its ORMLite mapping inside the constructor, after
 * injecting dependencies through the application's component and preparing the time library. It
 * queues no remote job.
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
import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.UserCredentials;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ServiceResponseMapper implements SettingsListener {

    private final ConnectionSource connectionSource;

    @Inject JobManager jobManager;

    /**
     * The context is cast to CarerApplication, so it must be the application object.
     */
    public ServiceResponseMapper(Context context, ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        ((CarerApplication) context).getAppComponent().inject(this);
        ((CarerApplication) context).buildServiceComponent();

        TimeAdapter.getInstance().initTimeLibrary(context);

        createTablesAndFetch();
    }

    /**
     * An SQLException from table creation is rethrown as MigrationException without its cause.
     */
    private void createTablesAndFetch() throws MigrationException {
        try {
            TableUtils.createTable(connectionSource, UserCredentials.class);
        } catch (SQLException ex) {
            throw new MigrationException();
        }
    }

    @Override public void onLanguageChanged(String language) {
    }

    @Override public void onIdChanged(int oldId) {
    }
}
