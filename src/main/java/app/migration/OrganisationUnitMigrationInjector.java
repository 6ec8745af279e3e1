/*
 * Static setters that assign the package-private session and jobManager fields of an
 * OrganisationUnitMigration before its runMigration reads them.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

public abstract class OrganisationUnitMigrationInjector {

    public static void setSession(OrganisationUnitMigration injectee, Session object) {
        injectee.session = object;
    }

    public static void setJobManager(OrganisationUnitMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
