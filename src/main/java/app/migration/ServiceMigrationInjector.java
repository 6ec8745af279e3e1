/*
 * Static setter that assigns the jobManager field of an ActiveClientTypeSetup.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

public abstract class ServiceMigrationInjector {

    public static void setJobManager(ActiveClientTypeSetup injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
