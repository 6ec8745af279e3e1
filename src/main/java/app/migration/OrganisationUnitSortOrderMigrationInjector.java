/*
 * Static setters that assign the package-private session and jobManager fields of an
 * OrganisationUnitSortOrderMigration, which its runMigration reads after the column is added.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

public abstract class OrganisationUnitSortOrderMigrationInjector {

    public static void setSession(OrganisationUnitSortOrderMigration injectee, Session object) {
        injectee.session = object;
    }

    public static void setJobManager(OrganisationUnitSortOrderMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
