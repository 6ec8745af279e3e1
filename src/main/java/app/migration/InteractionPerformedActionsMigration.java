/*
 * Adds a nullable TEXT column performedActions to the interaction table when constructed, using
 * raw SQL on the SQLiteDatabase. Existing rows read NULL for the new column.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class InteractionPerformedActionsMigration {

    private final ConnectionSource connectionSource;
    private final SQLiteDatabase database;

    public InteractionPerformedActionsMigration(ConnectionSource connectionSource, SQLiteDatabase database)
            throws MigrationException {
        this.connectionSource = connectionSource;
        this.database = database;

        alterTable();
    }

    /**
     * Any exception, such as the column already existing, becomes MigrationException, so running
     * this twice on one database fails.
     */
    private void alterTable() throws MigrationException {
        try {
            database.execSQL("ALTER TABLE interaction ADD COLUMN performedActions TEXT");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
