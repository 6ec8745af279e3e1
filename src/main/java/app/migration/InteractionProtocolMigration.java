/*
 * Adds two nullable columns to the interaction table when constructed: protocolContextData as TEXT
 * and protocolParentId as INTEGER.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class InteractionProtocolMigration {

    private final SQLiteDatabase database;

    public InteractionProtocolMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        alterTable();
    }

    private void alterTable() throws MigrationException {
        try {
            // The two statements run outside a transaction. If the second fails, the first column
            // stays added while MigrationException is thrown.
            database.execSQL("ALTER TABLE interaction ADD COLUMN protocolContextData TEXT");
            database.execSQL("ALTER TABLE interaction ADD COLUMN protocolParentId INTEGER");
        } catch (Exception ex) {
            throw new MigrationException();
        }
    }
}
