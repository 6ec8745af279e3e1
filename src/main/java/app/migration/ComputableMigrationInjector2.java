/*
 * Static setter that assigns the package-private jobManager field of an
 * InteractionComputableMigration.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

public abstract class ComputableMigrationInjector2 {

    public static void setJobManager(InteractionComputableMigration injectee, JobManager object) {
        injectee.jobManager = object;
    }

}
