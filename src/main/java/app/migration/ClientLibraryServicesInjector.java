/*
 * Overwrites a setup's JobManager field after construction, by which time its job is already
 * queued.
 */
package app.migration;

import com.birbit.android.jobqueue.JobManager;

public abstract class ClientLibraryServicesInjector {

    public static void setJobManager(ClientLibraryServicesSetup setup, JobManager jobManager) {
        setup.jobManager = jobManager;
    }
}
