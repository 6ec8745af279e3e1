/*
 * Base for classes that turn a user id and a record id into a queued job, sharing the JobManager
 * set at construction. NotificationMessageHandler looks them up by resource type and passes the
 * current resident's id as the first argument.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;

public abstract class RemoteJobScheduler {

    final protected JobManager jobManager;

    public RemoteJobScheduler(JobManager jobManager){
        this.jobManager = jobManager;
    }

    public abstract void scheduleRemoteData(int userId, int recordId, RemoteDataListCallback callback);

}
