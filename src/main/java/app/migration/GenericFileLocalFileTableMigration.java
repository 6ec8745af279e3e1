/*
 * Creates the GenericFileLocalFile table through ORMLite from that class's mapping, as soon as the
 * migration object is constructed.
 */
package app.migration;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.GenericFileLocalFile;

public class GenericFileLocalFileTableMigration {

    private final ConnectionSource connectionSource;

    public GenericFileLocalFileTableMigration(ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        createTable();
    }

    /**
     * An SQLException from table creation is rethrown as MigrationException, and the original
     * exception is dropped.
     */
    private void createTable() throws MigrationException {
        try {
            TableUtils.createTable(connectionSource, GenericFileLocalFile.class);
        } catch (SQLException ex) {
            throw new MigrationException();
        }
    }
}
