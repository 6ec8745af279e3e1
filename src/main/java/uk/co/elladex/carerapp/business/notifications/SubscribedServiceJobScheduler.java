/*
 * Schedules a forced GetRemoteSubscribedServiceJob for the given user and record ids, passing true
 * as its third argument. The callback is attached before the job is added to the queue in the
 * background.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteSubscribedServiceJob;
import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;

public class SubscribedServiceJobScheduler extends RemoteJobScheduler {
    public SubscribedServiceJobScheduler(JobManager jobManager) {
        super(jobManager);
    }

    @Override
    public void scheduleRemoteData(int userId, int recordId, RemoteDataListCallback callback) {
        GetRemoteDataAbstractJob job = new GetRemoteSubscribedServiceJob(userId, recordId, true);
        job.forceRun();
        job.setCallback(callback);
        jobManager.addJobInBackground(job);
    }
}
