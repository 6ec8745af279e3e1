package app.dialog;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.business.ServicesSyncOperation;

/**
 * Dagger factory for {@link Navigator}.
 */
public final class NavigatorFactory implements Factory<Navigator> {
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<ServicesSyncOperation> operationProvider;

    public NavigatorFactory(Provider<JobManager> jobManagerProvider,
                            Provider<ServicesSyncOperation> operationProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.operationProvider = operationProvider;
    }

    public static NavigatorFactory create(Provider<JobManager> jobManagerProvider,
                                          Provider<ServicesSyncOperation> operationProvider) {
        return new NavigatorFactory(jobManagerProvider, operationProvider);
    }

    public static Navigator newInstance(JobManager jobManager, Provider<ServicesSyncOperation> operationProvider) {
        return new Navigator(jobManager, operationProvider);
    }

    @Override
    public Navigator get() {
        return newInstance(jobManagerProvider.get(), operationProvider);
    }
}
