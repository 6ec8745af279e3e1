/*
 * Static setters that assign the package-private session and jobManager fields of a
 * LoginMigration, which its runMigration reads.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

public abstract class LoginMigrationInjector {

    public static void setSession(LoginMigration injectee, Session object) {
        injectee.session = object;
    }

    public static void setJobManager(LoginMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
