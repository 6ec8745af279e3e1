/*
 * Dagger factory whose product is a PermissionsHandlerJobScheduler built from the provider's
 * JobManager. Every get call creates a new scheduler through newService, and create just wraps the
 * provider.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobManagerServiceFactory implements Factory<PermissionsHandlerJobScheduler> {
  private final Provider<JobManager> jobManagerProvider;

  public JobManagerServiceFactory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public PermissionsHandlerJobScheduler get() {
    return newService(jobManagerProvider.get());
  }

  public static JobManagerServiceFactory create(Provider<JobManager> jobManagerProvider) {
    return new JobManagerServiceFactory(jobManagerProvider);
  }

  public static PermissionsHandlerJobScheduler newService(JobManager jobManager) {
    return new PermissionsHandlerJobScheduler(jobManager);
  }
}
