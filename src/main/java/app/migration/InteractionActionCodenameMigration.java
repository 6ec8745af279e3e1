/*
 * Adds a nullable TEXT column actionCodename to interaction_action as soon as the object is
 * constructed. Existing rows read NULL for it.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class InteractionActionCodenameMigration {

    private final SQLiteDatabase database;

    public InteractionActionCodenameMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    /**
     * Any failure, such as the column already existing, becomes MigrationException without its
     * cause.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE interaction_action ADD COLUMN actionCodename TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
