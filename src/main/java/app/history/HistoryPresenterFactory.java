/*
 * Dagger factory for ServiceLogsPresenter. It holds one provider per constructor argument and
 * reads all eight again on each get call, so every call yields a new presenter. The providers are
 * untyped, so get casts each value to the type newInstance expects. create and the constructor
 * take the providers in the same order as the presenter's constructor parameters, and that order
 * must be kept.
 */
package app.history;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import app.forms.Scheduler;
import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory {
    private final Provider jobManagerProvider;

    /**
     * Supplies the EventBus passed as the presenter's remote command bus.
     */
    private final Provider remoteClientProvider;

    /**
     * Supplies the Scheduler passed to the presenter's base class.
     */
    private final Provider serviceProvider;

    private final Provider sessionProvider;

    private final Provider syncManagerProvider;

    /**
     * Supplies the InteractionIntentParams the presenter uses to build table data.
     */
    private final Provider formatterProvider;

    private final Provider chartBuilderProvider;

    /**
     * Supplies the ServiceCategoryResolver the presenter uses for the interaction summary text.
     */
    private final Provider summaryHelperProvider;

    public HistoryPresenterFactory(Provider jobManagerProvider,
            Provider remoteClientProvider, Provider serviceProvider,
            Provider sessionProvider, Provider syncManagerProvider,
            Provider formatterProvider, Provider chartBuilderProvider,
            Provider summaryHelperProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.remoteClientProvider = remoteClientProvider;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.formatterProvider = formatterProvider;
        this.chartBuilderProvider = chartBuilderProvider;
        this.summaryHelperProvider = summaryHelperProvider;
    }

    public static HistoryPresenterFactory create(Provider jobManagerProvider,
            Provider remoteClientProvider, Provider serviceProvider,
            Provider sessionProvider, Provider syncManagerProvider,
            Provider formatterProvider, Provider chartBuilderProvider,
            Provider summaryHelperProvider) {
        return new HistoryPresenterFactory(jobManagerProvider, remoteClientProvider,
                serviceProvider, sessionProvider, syncManagerProvider,
                formatterProvider, chartBuilderProvider, summaryHelperProvider);
    }

    /**
     * Builds a presenter from concrete dependencies without any providers. Arguments are passed
     * straight through in constructor order.
     */
    public static ServiceLogsPresenter newInstance(JobManager jobManager,
            EventBus remoteCommandBus, Scheduler scheduler,
            Session session, SyncThrottle syncManager,
            InteractionIntentParams tableBuilder, ChartDataBuilder chartBuilder,
            ServiceCategoryResolver summaryFormatter) {
        return new ServiceLogsPresenter(jobManager, remoteCommandBus,
                scheduler, session, syncManager,
                tableBuilder, chartBuilder, summaryFormatter);
    }

    @Override
    public ServiceLogsPresenter get() {
        // Any provider that returns a value of the wrong type fails here with a ClassCastException
        // when the cast runs.
        return newInstance((JobManager) jobManagerProvider.get(),
                (EventBus) remoteClientProvider.get(),
                (Scheduler) serviceProvider.get(), (Session) sessionProvider.get(),
                (SyncThrottle) syncManagerProvider.get(),
                (InteractionIntentParams) formatterProvider.get(),
                (ChartDataBuilder) chartBuilderProvider.get(),
                (ServiceCategoryResolver) summaryHelperProvider.get());
    }
}
