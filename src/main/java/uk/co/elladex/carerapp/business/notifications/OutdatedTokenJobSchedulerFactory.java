/*
 * Dagger factory for OutdatedTokenJobScheduler. Each get asks the provider for a JobManager and
 * builds a new scheduler through newInstance; create only keeps the provider.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutdatedTokenJobSchedulerFactory implements Factory<OutdatedTokenJobScheduler> {
  private final Provider<JobManager> jobManagerProvider;

  public OutdatedTokenJobSchedulerFactory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public OutdatedTokenJobScheduler get() {
    return newInstance(jobManagerProvider.get());
  }

  public static OutdatedTokenJobSchedulerFactory create(Provider<JobManager> jobManagerProvider) {
    return new OutdatedTokenJobSchedulerFactory(jobManagerProvider);
  }

  public static OutdatedTokenJobScheduler newInstance(JobManager jobManager) {
    return new OutdatedTokenJobScheduler(jobManager);
  }
}
