/*
 * Turns a notification's user and record ids into a GetRemoteAlarmByIdJob, marks it to force a run
 * and attaches the caller's list callback. It then enqueues the job without blocking the caller.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.GetRemoteAlarmByIdJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;

public class AlarmByIdJobScheduler extends RemoteJobScheduler {
    public AlarmByIdJobScheduler(JobManager jobManager) {
        super(jobManager);
    }

    @Override
    public void scheduleRemoteData(int userId, int recordId, RemoteDataListCallback callback) {
        GetRemoteDataAbstractJob<InteractionApi> job = new GetRemoteAlarmByIdJob(userId, recordId);
        job.forceRun();
        // The callback is set before the job is added, because the queue may start the job as soon
        // as it is added.
        job.setCallback(callback);
        jobManager.addJobInBackground(job);
    }
}
