/*
 * Supplies ClientTypeQuery objects through the Dagger Factory interface. The constructor and
 * create only store the two providers. Each get call pulls a ModelContext and an
 * InteractionListener from them and passes both to newInstance, so every call returns a separate,
 * newly constructed query object. newInstance can also be called directly when both dependencies
 * are already at hand.
 */
package uk.co.elladex.carerapp.data.model.collection;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.InteractionListener;
import app.util.ModelContext;

public final class ClientTypeQueryFactory implements Factory<ClientTypeQuery> {
    private final Provider<ModelContext> connectionSourceProvider;
    private final Provider<InteractionListener> tableConfigProvider;

    public ClientTypeQueryFactory(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        this.connectionSourceProvider = provider;
        this.tableConfigProvider = provider2;
    }

    public static ClientTypeQueryFactory create(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        return new ClientTypeQueryFactory(provider, provider2);
    }

    public static ClientTypeQuery newInstance(ModelContext modelContext, InteractionListener interactionListener) {
        return new ClientTypeQuery(modelContext, interactionListener);
    }

    @Override
    public ClientTypeQuery get() {
        return newInstance(this.connectionSourceProvider.get(), this.tableConfigProvider.get());
    }
}
