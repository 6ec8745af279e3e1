/*
 * Adds a powerOfAttorneyOptions text column to relation when constructed; any failure, such as a
 * column that already exists, becomes a MigrationException.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class RelationPowerOfAttorneyMigration {
    private final SQLiteDatabase database;

    public RelationPowerOfAttorneyMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;
        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // Existing rows get null, since no default is given.
            database.execSQL("ALTER TABLE relation ADD COLUMN powerOfAttorneyOptions TEXT");
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
