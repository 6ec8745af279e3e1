/*
 * Adds a nullable TEXT column sex to the person table when constructed. Existing rows read NULL
 * for it.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class PersonSexMigration {

    private final SQLiteDatabase database;

    public PersonSexMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    /**
     * Any failure, such as the column already existing, is rethrown as MigrationException without
     * its cause.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE person ADD COLUMN sex TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
