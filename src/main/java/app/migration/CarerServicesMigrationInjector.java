/*
 * Static setters that assign the package-private session and jobManager fields of a
 * CarerServicesMigration, both of which its runMigration reads.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

public abstract class CarerServicesMigrationInjector {

    public static void setSession(CarerServicesMigration injectee, Session object) {
        injectee.session = object;
    }

    public static void setJobManager(CarerServicesMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
