/*
 * Dagger factory for SubscribedServiceJobScheduler. get fetches a JobManager from the provider on
 * every call and returns a new scheduler via newInstance, and create stores the provider without
 * calling it.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribedServiceJobSchedulerFactory implements Factory<SubscribedServiceJobScheduler> {
  private final Provider<JobManager> jobManagerProvider;

  public SubscribedServiceJobSchedulerFactory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public SubscribedServiceJobScheduler get() {
    return newInstance(jobManagerProvider.get());
  }

  public static SubscribedServiceJobSchedulerFactory create(Provider<JobManager> jobManagerProvider) {
    return new SubscribedServiceJobSchedulerFactory(jobManagerProvider);
  }

  public static SubscribedServiceJobScheduler newInstance(JobManager jobManager) {
    return new SubscribedServiceJobScheduler(jobManager);
  }
}
