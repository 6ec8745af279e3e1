/*
 * Adds a name text column to interaction when constructed; any failure, such as a repeated run,
 * becomes a MigrationException.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class InteractionNameMigration {
    private final SQLiteDatabase database;

    public InteractionNameMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // Existing rows get null, since no default is given.
            database.execSQL("ALTER TABLE interaction ADD COLUMN name TEXT");
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
