/*
 * Static setters that assign the package-private session and jobManager fields of a
 * ServiceCategoryCodenameMigration before its runMigration reads them.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

public abstract class ServiceCategoryCodenameMigrationInjector {

    public static void setSession(ServiceCategoryCodenameMigration injectee, Session object) {
        injectee.session = object;
    }

    public static void setJobManager(ServiceCategoryCodenameMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
