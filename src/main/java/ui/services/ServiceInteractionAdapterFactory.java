/*
 * Implements a dagger Factory that builds a ServiceInteractionAdapter from eight providers. get()
 * pulls one value from each provider, casts it to the adapter constructor's parameter type by
 * position and passes it to createAdapter, which calls the constructor. create is a static
 * shorthand for the constructor. Because the providers are raw types, a provider wired to the
 * wrong position fails only when get() runs, with a ClassCastException.
 */
package ui.services;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

import app.analytics.InteractionListener;

import javax.inject.Provider;

import app.forms.ClientDashboardCallbacks;
import app.forms.PermissionUtils;
import app.forms.Scheduler;

import app.config2.FeatureFlags;

public final class ServiceInteractionAdapterFactory implements Factory {

    /**
     * Provider names do not match what get() reads from them: by position they supply Context,
     * InteractionQuery, Scheduler, InteractionListener, PermissionUtils, HealthProfileQuery,
     * ClientDashboardCallbacks and FeatureFlags.
     */
    private final Provider contextProvider;
    private final Provider interactionListProvider;
    private final Provider serviceViewProvider;
    private final Provider sessionProvider;
    private final Provider userProvider;
    private final Provider selectionProvider;
    private final Provider presenterProvider;
    private final Provider imageCacheProvider;

    public ServiceInteractionAdapterFactory(
            Provider contextProvider,
            Provider interactionListProvider,
            Provider serviceViewProvider,
            Provider sessionProvider,
            Provider userProvider,
            Provider selectionProvider,
            Provider presenterProvider,
            Provider imageCacheProvider) {
        this.contextProvider = contextProvider;
        this.interactionListProvider = interactionListProvider;
        this.serviceViewProvider = serviceViewProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.selectionProvider = selectionProvider;
        this.presenterProvider = presenterProvider;
        this.imageCacheProvider = imageCacheProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and get(); swapping two arguments
     * still compiles but breaks the casts at get().
     */
    public static ServiceInteractionAdapterFactory create(Provider contextProvider,
                                                          Provider interactionListProvider,
                                                          Provider serviceViewProvider,
                                                          Provider sessionProvider,
                                                          Provider userProvider,
                                                          Provider selectionProvider,
                                                          Provider presenterProvider,
                                                          Provider imageCacheProvider) {
        return new ServiceInteractionAdapterFactory(
            contextProvider,
            interactionListProvider,
            serviceViewProvider,
            sessionProvider,
            userProvider,
            selectionProvider,
            presenterProvider,
            imageCacheProvider);
    }

    /**
     * Parameter names do not describe the values, which pass to the adapter constructor in order:
     * taskListFragment is the interaction query, presenter the scheduler, serviceViewModule the
     * listener, user the status resolver, healthProfileStatusHelper the interaction source and
     * clientFeedStatusHelper the image loader.
     */
    public static ServiceInteractionAdapter createAdapter(
            Context context,
            InteractionQuery taskListFragment,
            Scheduler presenter,
            InteractionListener serviceViewModule,
            PermissionUtils user,
            HealthProfileQuery healthProfileStatusHelper,
            ClientDashboardCallbacks clientFeedStatusHelper,
            FeatureFlags imageCache) {
        return new ServiceInteractionAdapter(
                context,
                taskListFragment,
                presenter,
                serviceViewModule,
                user,
                healthProfileStatusHelper,
                clientFeedStatusHelper,
                imageCache);
    }


    @Override
    public ServiceInteractionAdapter get() {
        return createAdapter(
            (Context)contextProvider.get(),
            (InteractionQuery)interactionListProvider.get(),
            (Scheduler)serviceViewProvider.get(),
            (InteractionListener)sessionProvider.get(),
            (PermissionUtils)userProvider.get(),
            (HealthProfileQuery)selectionProvider.get(),
            (ClientDashboardCallbacks)presenterProvider.get(),
            (FeatureFlags)imageCacheProvider.get()
        );
    }
}
