/*
 * Builds ProvidedServiceJobScheduler instances from a JobManager provider. create wraps a provider
 * in a factory, and newInstance builds a scheduler from a given JobManager. get asks the provider
 * for a JobManager and returns a new scheduler on every call, since nothing here caches the
 * result.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidedServiceJobSchedulerFactory implements Factory<ProvidedServiceJobScheduler> {
    private final Provider<JobManager> jobManagerProvider;

    public ProvidedServiceJobSchedulerFactory(Provider<JobManager> provider) {
        this.jobManagerProvider = provider;
    }

    public static ProvidedServiceJobSchedulerFactory create(Provider<JobManager> jobManagerProvider) {
        return new ProvidedServiceJobSchedulerFactory(jobManagerProvider);
    }

    public static ProvidedServiceJobScheduler newInstance(JobManager jobManager) {
        return new ProvidedServiceJobScheduler(jobManager);
    }

    @Override // Provider
    public ProvidedServiceJobScheduler get() {
        return newInstance(this.jobManagerProvider.get());
    }
}
