/*
 * Adds a nullable INTEGER column minimumPasswordStrength to organisation_unit when constructed.
 * Existing rows read NULL for it.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class OrganisationPasswordStrengthMigration {

    private final SQLiteDatabase database;

    public OrganisationPasswordStrengthMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    /**
     * Any failure, such as the column already existing, becomes MigrationException without its
     * cause.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE organisation_unit ADD COLUMN minimumPasswordStrength INTEGER");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
