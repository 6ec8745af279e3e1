/*
 * Fits the logout job to the RemoteJobScheduler shape. The ids and the callback are ignored, so
 * callers never get a callback from this scheduler.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;

public class OutdatedTokenJobScheduler extends RemoteJobScheduler {
    public OutdatedTokenJobScheduler(JobManager jobManager) {
        super(jobManager);
    }

    @Override
    public void scheduleRemoteData(int userId, int recordId, RemoteDataListCallback callback) {
        OutdatedTokenHandlerJob job = new OutdatedTokenHandlerJob();
        jobManager.addJobInBackground(job);
    }
}
