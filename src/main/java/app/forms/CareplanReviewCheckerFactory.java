package app.forms;

import app.analytics.InteractionListener;
import app.util.Session;
import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;

/**
 * Builds PermissionUtils from three providers, in the order service store, interaction repository,
 * session. get() casts each result.
 */
public final class CareplanReviewCheckerFactory implements Factory {

    private final v5.Provider serviceStoreProvider;

    private final v5.Provider interactionRepositoryProvider;

    private final v5.Provider sessionManagerProvider;

    public CareplanReviewCheckerFactory(v5.Provider provider,
                                        v5.Provider provider2,
                                        v5.Provider provider3) {
        this.serviceStoreProvider = provider;
        this.interactionRepositoryProvider = provider2;
        this.sessionManagerProvider = provider3;
    }

    public static CareplanReviewCheckerFactory create(
            v5.Provider provider, v5.Provider provider2,
            v5.Provider provider3) {
        return new CareplanReviewCheckerFactory(provider, provider2, provider3);
    }

    /**
     * PermissionUtils' constructor is package-private, so construction from outside the package
     * goes through here.
     */
    public static PermissionUtils newInstance(InteractionListener serviceStore, CarerUpdateableServicesQuery interactionRepository, Session sessionManager) {
        return new PermissionUtils(serviceStore, interactionRepository, sessionManager);
    }

    @Override  // v5.Provider
    public PermissionUtils get() {
        // Returns a new PermissionUtils per call, sharing whatever the providers return.
        return newInstance((InteractionListener) this.serviceStoreProvider.get(), (CarerUpdateableServicesQuery) this.interactionRepositoryProvider.get(), (Session) this.sessionManagerProvider.get());
    }

}
