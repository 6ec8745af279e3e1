/*
 * Adds a nullable TEXT column actionCodenames to client_library_services as soon as the object is
 * constructed. Existing rows read NULL for it.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class ClientLibraryActionCodenamesMigration {

    private final SQLiteDatabase database;

    public ClientLibraryActionCodenamesMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    /**
     * Any failure, including a column that already exists, is rethrown as MigrationException
     * without its cause.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE client_library_services ADD COLUMN actionCodenames TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
