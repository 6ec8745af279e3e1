/*
 * Builds AlarmsPresenter instances from six providers. The constructor and create only store the
 * providers. Each call to get pulls one value from every provider, in constructor-parameter order,
 * and passes them to newInstance. newInstance calls the AlarmsPresenter constructor directly.
 * Whether two presenters share a dependency depends only on what each provider returns.
 */
package app.presenter;

import app.popupmenu.ClientFilterPopupMenu;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

import app.forms.Scheduler;
import app.forms.StatusLabelSource;

public final class AdmittedAlarmsPresenterFactory implements Factory<AlarmsPresenter> {
    private final Provider<JobManager> jobManagerProvider;

    private final Provider<EventBus> presenterRegistryProvider;

    private final Provider<Session> userSessionProvider;

    private final Provider<ClientFilterPopupMenu> filterStoreProvider;

    private final Provider<Scheduler> schedulerProvider;

    private final Provider<StatusLabelSource> stringsProvider;

    public AdmittedAlarmsPresenterFactory(
            Provider<JobManager> jobManagerProvider,
            Provider<EventBus> presenterRegistryProvider,
            Provider<Session> userSessionProvider,
            Provider<ClientFilterPopupMenu> filterStoreProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<StatusLabelSource> stringsProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.presenterRegistryProvider = presenterRegistryProvider;
        this.userSessionProvider = userSessionProvider;
        this.filterStoreProvider = filterStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public AlarmsPresenter get() {
        // Each call produces a separate presenter, and each one calls setListener on the
        // ClientFilterPopupMenu it receives.
        return newInstance(
                jobManagerProvider.get(),
                presenterRegistryProvider.get(),
                userSessionProvider.get(),
                filterStoreProvider.get(),
                schedulerProvider.get(),
                stringsProvider.get());
    }

    public static AdmittedAlarmsPresenterFactory create(
            Provider<JobManager> jobManagerProvider,
            Provider<EventBus> presenterRegistryProvider,
            Provider<Session> userSessionProvider,
            Provider<ClientFilterPopupMenu> filterStoreProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<StatusLabelSource> stringsProvider) {
        // Same result as calling the constructor with these providers.
        return new AdmittedAlarmsPresenterFactory(
                jobManagerProvider,
                presenterRegistryProvider,
                userSessionProvider,
                filterStoreProvider,
                schedulerProvider,
                stringsProvider);
    }

    /**
     * Any RuntimeException from the AlarmsPresenter constructor reaches the caller unchanged,
     * including the one it throws when the session reports a single client.
     */
    public static AlarmsPresenter newInstance(
            JobManager jobManager,
            EventBus presenterRegistry,
            Session userSession,
            ClientFilterPopupMenu filterStore,
            Scheduler scheduler,
            StatusLabelSource strings) {
        return new AlarmsPresenter(jobManager,
                presenterRegistry, userSession, filterStore, scheduler, strings);
    }
}
