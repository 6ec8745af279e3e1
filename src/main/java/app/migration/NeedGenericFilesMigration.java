/*
 * Adds a nullable TEXT column genericFiles to the need table when constructed. Existing rows read
 * NULL for it.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class NeedGenericFilesMigration {

    private final SQLiteDatabase database;

    public NeedGenericFilesMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    /**
     * Any failure, including an existing column, becomes MigrationException without its cause.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE need ADD COLUMN genericFiles TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
