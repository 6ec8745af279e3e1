/*
 * Schedules a fetch of messages for a push notification. Both ids are ignored, because
 * GetRemoteMessagesJob takes no arguments. The job is forced to run, given the callback before it
 * is enqueued, and added without blocking.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteMessagesJob;
import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;
import uk.co.elladex.carerapp.data.model.Message;

public class MessagesJobScheduler extends RemoteJobScheduler {

    public MessagesJobScheduler(JobManager jobManager) {
        super(jobManager);
    }

    @Override
    public void scheduleRemoteData(int userId, int recordId, RemoteDataListCallback callback) {
        GetRemoteDataAbstractJob<Message> job = new GetRemoteMessagesJob();
        job.forceRun();
        job.setCallback(callback);
        jobManager.addJobInBackground(job);
    }

}
