/*
 * Creates the StateFilter table through ORMLite from that class's mapping as soon as the migration
 * object is constructed.
 */
package app.migration;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.StateFilter;

public class StateFilterTableMigration {

    private ConnectionSource connectionSource;

    public StateFilterTableMigration(ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        createTable();
    }

    /**
     * This catch takes any Exception, not only SQLException, and rethrows it as
     * MigrationException, dropping the original exception.
     */
    private void createTable() throws MigrationException {
        try {
            TableUtils.createTable(connectionSource, StateFilter.class);
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
