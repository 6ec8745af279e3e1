/*
 * Queues a background job that fetches interaction actions for the session's current organisation
 * unit and client.
 */
package uk.co.elladex.carerapp.business;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionActionsJob;

public class RemoteInteractionActionsFetcher {

  private Session session;
  private JobManager jobManager;

  GetRemoteInteractionActionsJob remoteActionsJob;

  public RemoteInteractionActionsFetcher(Session session, JobManager jobManager) {
    this.session = session;
    this.jobManager = jobManager;
  }

  public void fetchInteractionActions() {
    // A null unit or client from the session throws here; each call replaces the stored job with a
    // new one.
    remoteActionsJob =
        new GetRemoteInteractionActionsJob(session.getOrganisationUnit().getId(), session.getClient().getId());
    remoteActionsJob.forceRun();

    jobManager.addJobInBackground(remoteActionsJob);
  }

}
