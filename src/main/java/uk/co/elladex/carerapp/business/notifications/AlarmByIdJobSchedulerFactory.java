/*
 * Dagger factory for AlarmByIdJobScheduler. get reads a JobManager from the provider on every call
 * and builds a new scheduler, so nothing is cached here. create wraps a provider, and newInstance
 * builds directly from a JobManager.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmByIdJobSchedulerFactory implements Factory<AlarmByIdJobScheduler> {
  private final Provider<JobManager> jobManagerProvider;

  public AlarmByIdJobSchedulerFactory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public AlarmByIdJobScheduler get() {
    return newInstance(jobManagerProvider.get());
  }

  public static AlarmByIdJobSchedulerFactory create(Provider<JobManager> jobManagerProvider) {
    return new AlarmByIdJobSchedulerFactory(jobManagerProvider);
  }

  public static AlarmByIdJobScheduler newInstance(JobManager jobManager) {
    return new AlarmByIdJobScheduler(jobManager);
  }
}
