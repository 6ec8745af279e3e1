/*
 * Static setter giving a DataSetsMigration the JobManager its runMigration queues with.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

public abstract class DataSetsMigrationInjector {

    public static void setJobManager(DataSetsMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
