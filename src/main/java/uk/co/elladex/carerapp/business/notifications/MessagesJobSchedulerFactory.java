/*
 * Dagger factory for MessagesJobScheduler. get pulls a JobManager from the provider each time and
 * returns a fresh scheduler via newInstance, while create only stores the provider.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesJobSchedulerFactory implements Factory<MessagesJobScheduler> {
  private final Provider<JobManager> jobManagerProvider;

  public MessagesJobSchedulerFactory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public MessagesJobScheduler get() {
    return newInstance(jobManagerProvider.get());
  }

  public static MessagesJobSchedulerFactory create(Provider<JobManager> jobManagerProvider) {
    return new MessagesJobSchedulerFactory(jobManagerProvider);
  }

  public static MessagesJobScheduler newInstance(JobManager jobManager) {
    return new MessagesJobScheduler(jobManager);
  }
}
