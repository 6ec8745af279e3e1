/*
 * Builds AlarmClosePresenter instances for dependency injection. The five providers are stored in
 * constructor order. Each get call pulls a value from every provider and passes them to
 * newInstance, which constructs a new presenter, so no presenter is shared between get calls.
 * create is the static way to wrap the providers, and newInstance builds a presenter from ready
 * objects without any providers.
 */
package alarm;

import app.analytics.InteractionListener;
import app.progress.ProgressIndicator;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

import javax.inject.Provider;

public final class AlarmPresenterFactory implements Factory<AlarmClosePresenter> {
    /**
     * The provider names mirror the presenter's fields, and each provider's get is called once per
     * presenter built.
     */
    private final Provider<InteractionListener> trackerProvider;
    private final Provider<Session> connectivityProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<ProgressIndicator> progressProvider;
    private final Provider<ServiceCategoryResolver> interactionHelperProvider;

    public AlarmPresenterFactory(Provider<InteractionListener> trackerProvider,
                                 Provider<Session> connectivityProvider,
                                 Provider<JobManager> jobManagerProvider,
                                 Provider<ProgressIndicator> progressProvider,
                                 Provider<ServiceCategoryResolver> interactionHelperProvider) {
        this.trackerProvider = trackerProvider;
        this.connectivityProvider = connectivityProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.progressProvider = progressProvider;
        this.interactionHelperProvider = interactionHelperProvider;
    }

    @Override
    public AlarmClosePresenter get() {
        // Argument order must match the presenter constructor: tracker, session, job manager,
        // progress indicator, then category resolver.
        return newInstance(trackerProvider.get(),
                connectivityProvider.get(),
                jobManagerProvider.get(),
                progressProvider.get(),
                interactionHelperProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor, with the same argument order.
     */
    public static AlarmPresenterFactory create(Provider<InteractionListener> trackerProvider,
                                               Provider<Session> connectivityProvider,
                                               Provider<JobManager> jobManagerProvider,
                                               Provider<ProgressIndicator> progressProvider,
                                               Provider<ServiceCategoryResolver> interactionHelperProvider) {
        return new AlarmPresenterFactory(trackerProvider, connectivityProvider, jobManagerProvider, progressProvider, interactionHelperProvider);
    }

    /**
     * Bypasses the providers; each call returns a separate presenter.
     */
    public static AlarmClosePresenter newInstance(InteractionListener t, Session connectivity, JobManager j, ProgressIndicator progress, ServiceCategoryResolver interactionHelper) {
        return new AlarmClosePresenter(t, connectivity, j, progress, interactionHelper);
    }
}
