/*
 * Adds a nullable TEXT column to organisation_unit as soon as the object is constructed. Existing
 * rows read NULL for it.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class OrganisationIntercomCarouselsMigration {

    private final SQLiteDatabase database;

    public OrganisationIntercomCarouselsMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    /**
     * Any failure, such as the column already existing, is rethrown as MigrationException without
     * its cause.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE organisation_unit ADD COLUMN intercomCarousels TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
