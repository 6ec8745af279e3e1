/*
 * Dagger-style factory that builds a PermissionUtils from three providers. create only stores the
 * providers. get reads each provider on every call, casts the results to InteractionListener,
 * CarerUpdateableServicesQuery and Session in that order, and passes them to newInstance, so each
 * call yields a new PermissionUtils. newInstance can also be called directly with ready-made
 * dependencies.
 */
package app.forms;

import app.analytics.InteractionListener;
import app.util.Session;
import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;

public final class CareplanReviewCheckerFactory implements Factory {

    private final javax.inject.Provider serviceStoreProvider;

    private final javax.inject.Provider interactionRepositoryProvider;

    private final javax.inject.Provider sessionManagerProvider;

    public CareplanReviewCheckerFactory(javax.inject.Provider provider,
                                        javax.inject.Provider provider2,
                                        javax.inject.Provider provider3) {
        this.serviceStoreProvider = provider;
        this.interactionRepositoryProvider = provider2;
        this.sessionManagerProvider = provider3;
    }

    public static CareplanReviewCheckerFactory create(
            javax.inject.Provider provider, javax.inject.Provider provider2,
            javax.inject.Provider provider3) {
        return new CareplanReviewCheckerFactory(provider, provider2, provider3);
    }

    /**
     * This can reach the package-private PermissionUtils constructor because both classes share
     * the package.
     */
    public static PermissionUtils newInstance(InteractionListener serviceStore, CarerUpdateableServicesQuery interactionRepository, Session sessionManager) {
        return new PermissionUtils(serviceStore, interactionRepository, sessionManager);
    }

    @Override  // javax.inject.Provider
    public PermissionUtils get() {
        // The providers are raw, so these casts are the only type check, and a provider that
        // supplies the wrong type fails here with ClassCastException.
        return newInstance((InteractionListener) this.serviceStoreProvider.get(), (CarerUpdateableServicesQuery) this.interactionRepositoryProvider.get(), (Session) this.sessionManagerProvider.get());
    }

}
