/*
 * Dagger factory for ShiftRotaPresenter. Its four providers are kept in constructor order: job
 * manager, event bus, scheduler, session. get casts each provider's value to the matching type.
 * The static create and newInstance helpers let callers build either the factory or a presenter
 * directly.
 */
package app.rota;

import de.greenrobot.event.EventBus;

import com.birbit.android.jobqueue.JobManager;

import app.util.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.forms.Scheduler;

public final class RotaPresenterFactory implements Factory {
    private final Provider jobManagerProvider;
    private final Provider eventBusProvider;
    private final Provider schedulerProvider;
    private final Provider sessionProvider;

    public RotaPresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.jobManagerProvider = provider;
        this.eventBusProvider = provider2;
        this.schedulerProvider = provider3;
        this.sessionProvider = provider4;
    }

    public static RotaPresenterFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new RotaPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static ShiftRotaPresenter newInstance(JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
        return new ShiftRotaPresenter(jobManager, eventBus, scheduler, session);
    }

    @Override
    public ShiftRotaPresenter get() {
        // Reads each provider once per call and returns a new presenter every time. The casts
        // depend on the providers having been passed in the declared order.
        return newInstance((JobManager) this.jobManagerProvider.get(), (EventBus) this.eventBusProvider.get(), (Scheduler) this.schedulerProvider.get(), (Session) this.sessionProvider.get());
    }
}
