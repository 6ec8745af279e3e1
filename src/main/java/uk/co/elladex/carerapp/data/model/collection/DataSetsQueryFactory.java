/*
 * Supplies DataSetsQuery objects through the Dagger Factory interface. The constructor and create
 * only store the two providers. Each get call pulls a ModelContext and an InteractionListener from
 * them and hands both to newInstance, so every call returns a separate, newly constructed query.
 * newInstance can also be used directly when both dependencies are already available.
 */
package uk.co.elladex.carerapp.data.model.collection;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.InteractionListener;
import app.util.ModelContext;

public final class DataSetsQueryFactory implements Factory<DataSetsQuery> {

    private final Provider<ModelContext> connectionSourceProvider;

    private final Provider<InteractionListener> tableConfigProvider;

    public DataSetsQueryFactory(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        this.connectionSourceProvider = provider;
        this.tableConfigProvider = provider2;
    }

    public static DataSetsQueryFactory create(Provider<ModelContext> provider, Provider<InteractionListener> provider2) {
        return new DataSetsQueryFactory(provider, provider2);
    }

    public static DataSetsQuery newInstance(ModelContext modelContext, InteractionListener interactionListener) {
        return new DataSetsQuery(modelContext, interactionListener);
    }

    @Override
    public DataSetsQuery get() {
        return newInstance(this.connectionSourceProvider.get(), this.tableConfigProvider.get());
    }
}
