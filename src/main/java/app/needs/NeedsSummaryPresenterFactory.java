/*
 * Dagger factory for NeedsSummaryPresenter. It holds five raw providers; get() takes one value
 * from each, casts it and passes them to newInstance in the constructor's order: job manager,
 * event bus, scheduler, interaction listener, sync throttle. create() only wraps the constructor,
 * and newInstance lets callers build a presenter directly from ready values.
 */
package app.needs;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import app.analytics.InteractionListener;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.sync.SyncThrottle;

import app.forms.Scheduler;

import javax.inject.Provider;

public final class NeedsSummaryPresenterFactory implements Factory<NeedsSummaryPresenter> {
    /**
     * Stored as raw Providers; the typed constructor parameters keep each one matched to the cast
     * that get() applies.
     */
    private final Provider jobManagerProvider;
    /**
     * Holds the EventBus provider, which get() casts to EventBus.
     */
    private final Provider settingsProvider;
    /**
     * Holds the Scheduler provider, which get() casts to Scheduler.
     */
    private final Provider jobFactoryProvider;
    private final Provider trackerProvider;
    private final Provider syncManagerProvider;

    public NeedsSummaryPresenterFactory(Provider<JobManager> jobManagerProvider,
                                        Provider<EventBus> eventBusProvider,
                                        Provider<Scheduler> schedulerProvider,
                                        Provider<InteractionListener> trackerProvider,
                                        Provider<SyncThrottle> syncManagerProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.settingsProvider = eventBusProvider;
        this.jobFactoryProvider = schedulerProvider;
        this.trackerProvider = trackerProvider;
        this.syncManagerProvider = syncManagerProvider;
    }

    public static NeedsSummaryPresenterFactory create(Provider<JobManager> jobManagerProvider,
                                                      Provider<EventBus> eventBusProvider,
                                                      Provider<Scheduler> schedulerProvider,
                                                      Provider<InteractionListener> efficientLoggingContractProvider,
                                                      Provider<SyncThrottle> syncManagerProvider) {
        return new NeedsSummaryPresenterFactory(jobManagerProvider, eventBusProvider,
            schedulerProvider, efficientLoggingContractProvider, syncManagerProvider);
    }

    public static NeedsSummaryPresenter newInstance(JobManager jobManager,
                                                    EventBus eventBus,
                                                    Scheduler scheduler,
                                                    InteractionListener efficientLoggingContract,
                                                    SyncThrottle syncManager) {
        // Passes the arguments to the presenter constructor in the same order, and that
        // constructor hands the first three to BaseDataPresenter.
        return new NeedsSummaryPresenter(jobManager, eventBus, scheduler,
            efficientLoggingContract, syncManager);
    }

    @Override
    public NeedsSummaryPresenter get() {
        // Each call takes fresh values from all five providers and builds a new presenter. Each
        // provider must stay paired with its cast here, or get() fails at runtime with a
        // ClassCastException.
        return newInstance((JobManager) jobManagerProvider.get(), (EventBus) settingsProvider.get(),
            (Scheduler) jobFactoryProvider.get(), (InteractionListener) trackerProvider.get(),
            (SyncThrottle) syncManagerProvider.get());
    }
}
