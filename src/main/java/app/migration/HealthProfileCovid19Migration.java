/*
 * Adds a covid19 column to health_profile when constructed; any failure, including a column that
 * already exists, becomes a MigrationException.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class HealthProfileCovid19Migration {
    private final SQLiteDatabase database;

    public HealthProfileCovid19Migration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // SQLite maps the declared type bool to numeric affinity, and existing rows get null.
            database.execSQL("ALTER TABLE health_profile ADD COLUMN covid19 bool");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
