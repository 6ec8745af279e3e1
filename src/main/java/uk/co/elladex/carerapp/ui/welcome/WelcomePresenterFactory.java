/*
 * Builds WelcomePresenter instances for dependency injection from one provider per constructor
 * argument. get() asks every provider for a value on each call and constructs a new presenter from
 * them. create wraps a set of providers in a factory, and newInstance builds a presenter from
 * ready values without going through any provider.
 */
package uk.co.elladex.carerapp.ui.welcome;

import app.util.Session;

import common.ErrorDialog;

import app.forms.Scheduler;
import app.forms.StatusLabelSource;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

import app.config2.FeatureFlags;

import javax.inject.Provider;

public final class WelcomePresenterFactory implements Factory<WelcomePresenter> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<PersonQuery> personQueryProvider;
    private final Provider<ErrorDialog> errorDialogProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<FeatureFlags> featureFlagsProvider;
    private final Provider<StatusLabelSource> statusLabelSourceProvider;

    public WelcomePresenterFactory(Provider<EventBus> eventBusProvider, Provider<JobManager> jobManagerProvider, Provider<Session> sessionProvider,
                                   Provider<PersonQuery> personQueryProvider, Provider<ErrorDialog> errorDialogProvider, Provider<Scheduler> schedulerProvider,
                                   Provider<FeatureFlags> featureFlagsProvider, Provider<StatusLabelSource> statusLabelSourceProvider) {
        this.eventBusProvider = eventBusProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.sessionProvider = sessionProvider;
        this.personQueryProvider = personQueryProvider;
        this.errorDialogProvider = errorDialogProvider;
        this.schedulerProvider = schedulerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.statusLabelSourceProvider = statusLabelSourceProvider;
    }

    @Override
    public WelcomePresenter get() {
        return newInstance(eventBusProvider.get(), jobManagerProvider.get(), sessionProvider.get(),
                personQueryProvider.get(), errorDialogProvider.get(), schedulerProvider.get(), featureFlagsProvider.get(), statusLabelSourceProvider.get());
    }

    public static WelcomePresenterFactory create(Provider<EventBus> eventBusProvider, Provider<JobManager> jobManagerProvider, Provider<Session> sessionProvider, Provider<PersonQuery> personQueryProvider, Provider<ErrorDialog> errorDialogProvider, Provider<Scheduler> schedulerProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<StatusLabelSource> statusLabelSourceProvider) {
        return new WelcomePresenterFactory(eventBusProvider, jobManagerProvider, sessionProvider, personQueryProvider, errorDialogProvider, schedulerProvider, featureFlagsProvider, statusLabelSourceProvider);
    }

    /**
     * Works because the presenter's constructor is package-private and this class sits in the same
     * package.
     */
    public static WelcomePresenter newInstance(EventBus eventBus, JobManager jobManager, Session session, PersonQuery personQuery, ErrorDialog errorDialog, Scheduler scheduler, FeatureFlags featureFlags, StatusLabelSource statusLabelSource) {
        return new WelcomePresenter(eventBus, jobManager, session, personQuery, errorDialog, scheduler, featureFlags, statusLabelSource);
    }
}
