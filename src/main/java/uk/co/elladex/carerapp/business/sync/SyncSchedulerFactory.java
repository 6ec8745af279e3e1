/*
 * Builds SyncScheduler instances for dependency injection. The factory holds a provider for a
 * WorkManager and one for a JobManager. Each get() call pulls one value from each provider and
 * passes them to newInstance, which calls the SyncScheduler constructor.
 */
package uk.co.elladex.carerapp.business.sync;

import androidx.work.WorkManager;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncSchedulerFactory implements Factory<SyncScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<JobManager> jobManagerProvider;

  public SyncSchedulerFactory(Provider<WorkManager> workManagerProvider,
      Provider<JobManager> jobManagerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public SyncScheduler get() {
    // Both providers are asked again on every call, so whether two schedulers share a WorkManager
    // or JobManager depends on how those providers are scoped.
    return newInstance(workManagerProvider.get(), jobManagerProvider.get());
  }

  public static SyncSchedulerFactory create(Provider<WorkManager> workManagerProvider,
      Provider<JobManager> jobManagerProvider) {
    return new SyncSchedulerFactory(workManagerProvider, jobManagerProvider);
  }

  public static SyncScheduler newInstance(WorkManager workManager, JobManager jobManager) {
    return new SyncScheduler(workManager, jobManager);
  }
}
