/*
 * Supplies SubscribedServiceQuery objects through the Dagger Factory interface. The constructor
 * and create only store the two providers. Each get call pulls a ModelContext and an
 * InteractionListener from them and passes both to newInstance, so every call returns a separate,
 * newly constructed query. newInstance can also be used directly when both dependencies are
 * already available.
 */
package uk.co.elladex.carerapp.data.model.collection;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.InteractionListener;
import app.util.ModelContext;

public final class SubscribedServiceQueryFactory implements Factory<SubscribedServiceQuery> {
    private final Provider<ModelContext> connectionSourceProvider;
    private final Provider<InteractionListener> tableConfigProvider;

    public SubscribedServiceQueryFactory(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        this.connectionSourceProvider = provider;
        this.tableConfigProvider = provider2;
    }

    public static SubscribedServiceQueryFactory create(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        return new SubscribedServiceQueryFactory(provider, provider2);
    }

    public static SubscribedServiceQuery newInstance(ModelContext modelContext, InteractionListener interactionListener) {
        return new SubscribedServiceQuery(modelContext, interactionListener);
    }

    @Override
    public SubscribedServiceQuery get() {
        return newInstance(this.connectionSourceProvider.get(), this.tableConfigProvider.get());
    }
}
