package app.migration;

import android.database.sqlite.SQLiteDatabase;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class ServiceCopyrightMigration {
    private final SQLiteDatabase database;

    public ServiceCopyrightMigration(SQLiteDatabase database) throws MigrationException {
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // Existing rows get null, since no default is given.
            database.execSQL("ALTER TABLE service ADD COLUMN copyrightText TEXT");
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
