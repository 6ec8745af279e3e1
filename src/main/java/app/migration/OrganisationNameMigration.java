/*
 * Adds an organisationName text column to organisation_unit when constructed; any failure, such as
 * a column that already exists, becomes a MigrationException.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class OrganisationNameMigration {
    private final SQLiteDatabase database;

    public OrganisationNameMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // Existing rows get null, since no default is given.
            database.execSQL("ALTER TABLE organisation_unit ADD COLUMN organisationName TEXT");
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
