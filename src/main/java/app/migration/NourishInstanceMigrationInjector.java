/*
 * Static setter giving a NourishInstanceMigration the JobManager its runMigration queues with.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

public abstract class NourishInstanceMigrationInjector {

    public static void setJobManager(NourishInstanceMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
