/*
 * Produces a new ClientDataPointsQuery on each get by asking the first provider for a ModelContext
 * and the second for an InteractionListener, the same order as the query's constructor. create and
 * the constructor do the same wiring, and newInstance skips providers entirely. A provider
 * yielding another type fails at the cast in get.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientDataPointsQueryFactory implements Factory<ClientDataPointsQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ClientDataPointsQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ClientDataPointsQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static ClientDataPointsQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new ClientDataPointsQueryFactory(firstProvider, secondProvider);
    }

    public static ClientDataPointsQuery newInstance(ModelContext context, InteractionListener listener) {
        return new ClientDataPointsQuery(context, listener);
    }
}
