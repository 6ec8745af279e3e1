/*
 * Static setter giving a ClientDashboardMigration the JobManager its runMigration queues with.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

public abstract class ClientDashboardMigrationInjector {

    public static void setJobManager(ClientDashboardMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
