/*
 * Adds a computable column to interaction and a dolsTerm column to organisation_unit as soon as it
 * is constructed. The two ALTER statements run in order, so if the first fails the second is not
 * attempted and a MigrationException is thrown.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.support.ConnectionSource;

import uk.co.elladex.carerapp.data.migration.MigrationException;

public class InteractionComputableMigration {
    private final ConnectionSource connectionSource;
    private final SQLiteDatabase database;

    /**
     * Set through ComputableMigrationInjector2; this migration only alters columns and queues no job.
     */
    JobManager jobManager;

    public InteractionComputableMigration(ConnectionSource connectionSource, SQLiteDatabase database) throws MigrationException {
        this.connectionSource = connectionSource;
        this.database = database;

        runMigration();
    }

    private void runMigration() throws MigrationException {
        try {
            // No default is given, so existing rows read null for both new columns; bool gets
            // numeric affinity in SQLite.
            database.execSQL("ALTER TABLE interaction ADD COLUMN computable bool");
            database.execSQL("ALTER TABLE organisation_unit ADD COLUMN dolsTerm TEXT");
        } catch (Exception e) {
            throw new MigrationException();
        }
    }
}
