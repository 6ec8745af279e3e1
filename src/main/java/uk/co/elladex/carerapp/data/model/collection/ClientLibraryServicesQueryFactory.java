/*
 * Dagger factory for ClientLibraryServicesQuery. Each get calls newInstance afresh, so every
 * injected query is a separate object. The first provider must give a ModelContext and the second
 * an InteractionListener, or the casts in get throw ClassCastException.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientLibraryServicesQueryFactory implements Factory<ClientLibraryServicesQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ClientLibraryServicesQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ClientLibraryServicesQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static ClientLibraryServicesQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new ClientLibraryServicesQueryFactory(firstProvider, secondProvider);
    }

    public static ClientLibraryServicesQuery newInstance(ModelContext context, InteractionListener listener) {
        return new ClientLibraryServicesQuery(context, listener);
    }
}
