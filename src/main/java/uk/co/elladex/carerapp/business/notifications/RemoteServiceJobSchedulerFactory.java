/*
 * Builds RemoteServiceJobScheduler instances from a JobManager provider. create wraps the
 * provider, and newInstance constructs a scheduler from a given JobManager. get pulls a JobManager
 * from the provider and returns a new scheduler each time, without caching.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteServiceJobSchedulerFactory implements Factory<RemoteServiceJobScheduler> {
    private final Provider<JobManager> jobManagerProvider;

    public RemoteServiceJobSchedulerFactory(Provider<JobManager> provider) {
        this.jobManagerProvider = provider;
    }

    public static RemoteServiceJobSchedulerFactory create(Provider<JobManager> jobManagerProvider) {
        return new RemoteServiceJobSchedulerFactory(jobManagerProvider);
    }

    public static RemoteServiceJobScheduler newInstance(JobManager jobManager) {
        return new RemoteServiceJobScheduler(jobManager);
    }

    @Override // Provider
    public RemoteServiceJobScheduler get() {
        return newInstance(this.jobManagerProvider.get());
    }
}
