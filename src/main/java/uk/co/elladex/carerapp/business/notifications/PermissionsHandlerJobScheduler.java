/*
 * Turns a remote-data request into a queued PermissionsHandlerJob on the JobManager held by the
 * RemoteJobScheduler base class.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.RemoteDataListCallback;

public class PermissionsHandlerJobScheduler extends RemoteJobScheduler {
    public PermissionsHandlerJobScheduler(JobManager jobManager) {
        super(jobManager);
    }

    @Override
    public void scheduleRemoteData(int clientId, int remoteId, RemoteDataListCallback callback) {
        PermissionsHandlerJob job = new PermissionsHandlerJob();
        // A fresh job is built on every call, and addJobInBackground hands it to the queue without
        // waiting for it to run.
        jobManager.addJobInBackground(job);
    }
}
