/*
 * Adds a savedAt column to interaction when constructed; any failure, such as a repeated run,
 * becomes a MigrationException.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class InteractionSavedAtMigration {
    private final SQLiteDatabase database;

    public InteractionSavedAtMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // SQLite gives the declared type DATE numeric affinity, and existing rows get null.
            database.execSQL("ALTER TABLE interaction ADD COLUMN savedAt DATE");
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
