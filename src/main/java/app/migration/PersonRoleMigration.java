/*
 * Adds roleName as TEXT to person and personId as INTEGER to relation when constructed.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class PersonRoleMigration {

    private final SQLiteDatabase database;

    public PersonRoleMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    private void alterTable() throws MigrationException {
        try {
            // Each statement commits on its own. If the relation change fails, person keeps its
            // new column while MigrationException is thrown.
            database.execSQL("ALTER TABLE person ADD COLUMN roleName TEXT");
            database.execSQL("ALTER TABLE relation ADD COLUMN personId INTEGER");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
