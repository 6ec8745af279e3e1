/*
 * Creates the table mapped from the Category model; the constructor runs the migration, so
 * building an instance is the whole step.
 */
package app.migration;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.Category;

public class CategoryMigration {
    private final ConnectionSource connectionSource;

    public CategoryMigration(ConnectionSource connectionSource) throws MigrationException {
        this.connectionSource = connectionSource;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // ORMLite's createTable throws SQLException if the table already exists, so a second
            // run ends in a MigrationException that carries no cause.
            TableUtils.createTable(connectionSource, Category.class);
        } catch (SQLException ex) {
            throw new MigrationException();
        }
    }
}
