/*
 * Replaces an ActiveClientTypeSetup's JobManager after its constructor has queued the job.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

public abstract class ServiceCallAdapter {

    public static void setJobManager(ActiveClientTypeSetup setup, JobManager jobManager) {
        setup.jobManager = jobManager;
    }
}
