/*
 * Applies four column additions in a fixed order as soon as it is constructed: careplanTerm on
 * organisation_unit, genericFiles on need, actionCodenames on client_library_services and
 * actionCodename on interaction_action.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Runs several column migrations; a failure of one does not stop the others.
 */
public class SecondaryColumnMigrations {

    private final ConnectionSource connectionSource;
    private final SQLiteDatabase database;

    public SecondaryColumnMigrations(ConnectionSource connectionSource, SQLiteDatabase database) {
        this.connectionSource = connectionSource;
        this.database = database;

        runMigrations();
    }

    /**
     * Constructing each migration is what runs it. Caught exceptions are discarded, so the caller
     * never learns which columns were actually added.
     */
    private void runMigrations() {
        try {
            new OrganisationCareplanTermMigration(connectionSource, database);
        } catch (Exception ignored) {
        }

        try {
            new NeedGenericFilesMigration(database);
        } catch (Exception ignored) {
        }

        try {
            new ClientLibraryActionCodenamesMigration(database);
        } catch (Exception ignored) {
        }

        try {
            new InteractionActionCodenameMigration(database);
        } catch (Exception ignored) {
        }
    }

}
