/*
 * Static setters that assign the package-private session and jobManager fields of a
 * ClientTypeMigration before its runMigration uses them.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

public abstract class ClientTypeMigrationInjector {

    public static void setSession(ClientTypeMigration injectee, Session object) {
        injectee.session = object;
    }

    public static void setJobManager(ClientTypeMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
