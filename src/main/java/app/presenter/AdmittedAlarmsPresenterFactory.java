package app.presenter;

import app.popupmenu.ClientFilterPopupMenu;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import provider.InstanceProvider;

import registry.EventRegistry;

import app.forms.Scheduler;
import app.forms.StatusLabelSource;

/**
 * Factory that builds a new AlarmsPresenter from six providers each time get is called; no
 * instance is cached.
 */
public final class AdmittedAlarmsPresenterFactory implements Factory<AlarmsPresenter> {
    private final InstanceProvider<JobManager> jobManagerProvider;

    private final InstanceProvider<EventRegistry> presenterRegistryProvider;

    private final InstanceProvider<Session> userSessionProvider;

    private final InstanceProvider<ClientFilterPopupMenu> filterStoreProvider;

    private final InstanceProvider<Scheduler> schedulerProvider;

    private final InstanceProvider<StatusLabelSource> stringsProvider;

    public AdmittedAlarmsPresenterFactory(
            InstanceProvider<JobManager> jobManagerProvider,
            InstanceProvider<EventRegistry> presenterRegistryProvider,
            InstanceProvider<Session> userSessionProvider,
            InstanceProvider<ClientFilterPopupMenu> filterStoreProvider,
            InstanceProvider<Scheduler> schedulerProvider,
            InstanceProvider<StatusLabelSource> stringsProvider) {
        this.jobManagerProvider = jobManagerProvider;
        this.presenterRegistryProvider = presenterRegistryProvider;
        this.userSessionProvider = userSessionProvider;
        this.filterStoreProvider = filterStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.stringsProvider = stringsProvider;
    }

    /**
     * Each call resolves every provider again and returns a new presenter, which throws if the
     * session has a single client.
     */
    @Override
    public AlarmsPresenter get() {
        return newInstance(
                jobManagerProvider.get(),
                presenterRegistryProvider.get(),
                userSessionProvider.get(),
                filterStoreProvider.get(),
                schedulerProvider.get(),
                stringsProvider.get());
    }

    /**
     * Only wraps the providers; none of them is resolved until get is called.
     */
    public static AdmittedAlarmsPresenterFactory create(
            InstanceProvider<JobManager> jobManagerProvider,
            InstanceProvider<EventRegistry> presenterRegistryProvider,
            InstanceProvider<Session> userSessionProvider,
            InstanceProvider<ClientFilterPopupMenu> filterStoreProvider,
            InstanceProvider<Scheduler> schedulerProvider,
            InstanceProvider<StatusLabelSource> stringsProvider) {
        return new AdmittedAlarmsPresenterFactory(
                jobManagerProvider,
                presenterRegistryProvider,
                userSessionProvider,
                filterStoreProvider,
                schedulerProvider,
                stringsProvider);
    }

    /**
     * Builds a presenter straight from resolved dependencies; the arguments are passed in the
     * order the AlarmsPresenter constructor declares them.
     */
    public static AlarmsPresenter newInstance(
            JobManager jobManager,
            EventRegistry presenterRegistry,
            Session userSession,
            ClientFilterPopupMenu filterStore,
            Scheduler scheduler,
            StatusLabelSource strings) {
        return new AlarmsPresenter(jobManager,
                presenterRegistry, userSession, filterStore, scheduler, strings);
    }
}
