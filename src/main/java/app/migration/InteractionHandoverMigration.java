/*
 * Adds a handover column to interaction when constructed; any failure, such as a column that
 * already exists, becomes a MigrationException.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class InteractionHandoverMigration {
    private final SQLiteDatabase database;

    public InteractionHandoverMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // Existing rows get null, since no default is given.
            database.execSQL("ALTER TABLE interaction ADD COLUMN handover bool");
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
