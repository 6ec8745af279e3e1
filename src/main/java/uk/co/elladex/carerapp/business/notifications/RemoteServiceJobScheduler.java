/*
 * Schedules a fetch of one remote service by queuing a GetRemoteServiceJob on the base class's
 * JobManager; only remoteId reaches the job.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceJob;
import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;

public class RemoteServiceJobScheduler extends RemoteJobScheduler {
    public RemoteServiceJobScheduler(JobManager jobManager) {
        super(jobManager);
    }

    @Override
    public void scheduleRemoteData(int clientId, int remoteId, RemoteDataListCallback callback) {
        GetRemoteDataAbstractJob job = new GetRemoteServiceJob(remoteId);
        // Configuring the job before addJobInBackground ensures the flag and callback are set
        // before the queue can start it.
        job.forceRun();
        job.setCallback(callback);
        jobManager.addJobInBackground(job);
    }
}
