/*
 * Adds a nullable TEXT column careplanTerm to organisation_unit when constructed, issuing raw SQL
 * on the SQLiteDatabase. Both handles are stored before the statement runs.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class OrganisationCareplanTermMigration {

    private final ConnectionSource connectionSource;
    private final SQLiteDatabase database;

    public OrganisationCareplanTermMigration(ConnectionSource connectionSource, SQLiteDatabase database)
            throws MigrationException {

        this.connectionSource = connectionSource;
        this.database = database;

        alterTable();
    }

    /**
     * Any exception, including an existing column, is rethrown as MigrationException.
     * SecondaryColumnMigrations catches and discards it.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE organisation_unit ADD COLUMN careplanTerm TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
