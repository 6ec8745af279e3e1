/*
 * Adds a nullable TEXT column clientStatusOverride to organisation_unit when constructed. Existing
 * rows read NULL for it.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class OrganisationClientStatusOverrideMigration {

    private final SQLiteDatabase database;

    public OrganisationClientStatusOverrideMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    /**
     * Any failure, such as the column already existing, is rethrown as MigrationException without
     * its cause.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE organisation_unit ADD COLUMN clientStatusOverride TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
