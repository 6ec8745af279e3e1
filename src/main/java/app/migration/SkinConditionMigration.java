/*
 * Creates the table mapped from the SkinCondition model; the constructor runs the migration, so
 * building an instance is the whole step.
 */
package app.migration;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.SkinCondition;

public class SkinConditionMigration {
    private final ConnectionSource connectionSource;

    public SkinConditionMigration(ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        runMigration();
    }

    /*
     * 1. Create a SkinCondition table
     */
    private void runMigration() throws MigrationException {
        try {
            // Catches any Exception, so both the SQLException for an existing table and runtime
            // failures become a MigrationException that carries no cause.
            TableUtils.createTable(connectionSource, SkinCondition.class);
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
