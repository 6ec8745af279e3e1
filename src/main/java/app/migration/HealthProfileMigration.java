/*
 * Adds gender to person and bulkCloseUuid to interaction, then creates the HealthProfile and
 * Target tables, in that order. The constructor runs the steps at once, and the first failure
 * stops the rest, leaving the earlier ones applied.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import uk.co.elladex.carerapp.data.migration.MigrationException;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.targets.Target;

public class HealthProfileMigration {
    private final ConnectionSource connectionSource;
    private final SQLiteDatabase database;

    public HealthProfileMigration(ConnectionSource connectionSource, SQLiteDatabase database) throws MigrationException {
        this.connectionSource = connectionSource;
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE person ADD COLUMN gender TEXT");
            database.execSQL("ALTER TABLE interaction ADD COLUMN bulkCloseUuid TEXT");
            TableUtils.createTable(connectionSource, HealthProfile.class);
            TableUtils.createTable(connectionSource, Target.class);
        } catch (SQLException | android.database.SQLException ex) {
            throw new MigrationException();
        }
    }
}
