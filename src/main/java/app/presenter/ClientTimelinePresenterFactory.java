/*
 * Builds ClientTimelinePresenter instances from six providers. The constructor and create only
 * store them. Each call to get pulls one value from every provider in parameter order and passes
 * them to newInstance. newInstance calls the presenter constructor directly. The
 * ProvidedServiceCollection supplied here becomes the store the presenter queries for the "note"
 * service when it creates a note.
 */
package app.presenter;

import app.progress.ProgressIndicator;
import app.util.Session;

import chat.ChatLauncher;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;

public final class ClientTimelinePresenterFactory implements Factory<ClientTimelinePresenter> {
    private final Provider<Session> sessionProvider;

    private final Provider<EventBus> presenterRegistryProvider;

    /**
     * Supplies the collection the presenter uses to look up the service for new notes.
     */
    private final Provider<ProvidedServiceCollection> interactionStoreProvider;

    private final Provider<JobManager> jobManagerProvider;

    private final Provider<ProgressIndicator> routerProvider;

    private final Provider<ChatLauncher> reloaderProvider;

    public ClientTimelinePresenterFactory(
            Provider<Session> sessionProvider,
            Provider<EventBus> presenterRegistryProvider,
            Provider<ProvidedServiceCollection> interactionStoreProvider,
            Provider<JobManager> jobManagerProvider,
            Provider<ProgressIndicator> routerProvider,
            Provider<ChatLauncher> reloaderProvider) {
        this.sessionProvider = sessionProvider;
        this.presenterRegistryProvider = presenterRegistryProvider;
        this.interactionStoreProvider = interactionStoreProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.routerProvider = routerProvider;
        this.reloaderProvider = reloaderProvider;
    }

    @Override
    public ClientTimelinePresenter get() {
        // Each call yields a distinct presenter, whose client, view and request id stay unset
        // until its start is called.
        return newInstance(
                sessionProvider.get(),
                presenterRegistryProvider.get(),
                interactionStoreProvider.get(),
                jobManagerProvider.get(),
                routerProvider.get(),
                reloaderProvider.get());
    }

    /**
     * Same result as calling the constructor with these providers.
     */
    public static ClientTimelinePresenterFactory create(
            Provider<Session> sessionProvider,
            Provider<EventBus> presenterRegistryProvider,
            Provider<ProvidedServiceCollection> interactionStoreProvider,
            Provider<JobManager> jobManagerProvider,
            Provider<ProgressIndicator> routerProvider,
            Provider<ChatLauncher> reloaderProvider) {
        return new ClientTimelinePresenterFactory(
                sessionProvider,
                presenterRegistryProvider,
                interactionStoreProvider,
                jobManagerProvider,
                routerProvider,
                reloaderProvider);
    }

    /**
     * Passes the arguments straight to the presenter constructor, which only stores them and
     * neither registers anything nor queues jobs.
     */
    public static ClientTimelinePresenter newInstance(
            Session session,
            EventBus presenterRegistry,
            ProvidedServiceCollection interactionStore,
            JobManager jobManager,
            ProgressIndicator router,
            ChatLauncher reloader) {
        return new ClientTimelinePresenter(
                session,
                presenterRegistry,
                interactionStore,
                jobManager,
                router,
                reloader);
    }
}
