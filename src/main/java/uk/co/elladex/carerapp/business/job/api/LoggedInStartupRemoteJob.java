/*
 * Defines the network job that runs once a user is logged in. It fetches remote feature flags on
 * its own thread, then queues four follow-up jobs for carer permissions, health profiles, nourish
 * instances and relations. Only the flag fetch happens inside this job; the four jobs are handed
 * to jobManager.addJobInBackground and run later under their own parameters.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import app.config2.FeatureFlags;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;

public class LoggedInStartupRemoteJob extends GetRemoteDataAbstractJob {
  @Inject Provider manageDependenciesProvider;
  @Inject FeatureFlags featureFlags;

  @Override
  public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleLoggedInStartupRemoteJob(this);
  }

  @Override
  Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  public LoggedInStartupRemoteJob() {
    super(new Params(JobPriorities.SHORT_DELAY_MS)
        .requireNetwork()
        .groupBy("startup-remote-job")
        .singleInstanceBy("startup-remote-job")
    );
  }

  /**
   * Flags are fetched first, so if fetchRemoteFlags throws, none of the four jobs is queued.
   */
  @Override List onJobStarted() throws Throwable {
    featureFlags.fetchRemoteFlags();
    updateCarerServices();
    updateHealthProfiles();
    updateSkinConditions();
    updateRelations();
    return null;
  }

  /**
   * The update methods enqueue without waiting, so the order in which the queued jobs finish is
   * left to the job queue.
   */
  private void updateCarerServices() {
    jobManager.addJobInBackground(new GetRemoteCarerPermissionsJob());
  }

  private void updateHealthProfiles() {
    jobManager.addJobInBackground(new GetRemoteHealthProfilesJob());
  }

  private void updateRelations() {
    jobManager.addJobInBackground(new GetRemoteRelationsJob());
  }

  private void updateSkinConditions() {
    jobManager.addJobInBackground(new GetRemoteNourishInstanceJob());
  }

  @Override
  void postEvent(int id) {

  }

  @Override
  public Map<String, String> resourceAttributes() {
    return new HashMap<>();
  }

  @Override
  public String resourceType() {
    return "startup";
  }

}
