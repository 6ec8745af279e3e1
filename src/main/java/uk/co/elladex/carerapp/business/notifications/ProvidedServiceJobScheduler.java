/*
 * Schedules a fetch of a provided service by queuing a GetRemoteProvidedServiceJob on the
 * JobManager held by the RemoteJobScheduler base class.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteProvidedServiceJob;
import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;

public class ProvidedServiceJobScheduler extends RemoteJobScheduler {
    public ProvidedServiceJobScheduler(JobManager jobManager) {
        super(jobManager);
    }

    @Override
    public void scheduleRemoteData(int clientId, int remoteId, RemoteDataListCallback callback) {
        GetRemoteDataAbstractJob job = new GetRemoteProvidedServiceJob(clientId, remoteId, true);
        // forceRun and setCallback are called before addJobInBackground, so the job is fully
        // configured before the queue can pick it up; queuing does not block the caller.
        job.forceRun();
        job.setCallback(callback);
        jobManager.addJobInBackground(job);
    }
}
