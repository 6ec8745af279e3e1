/*
 * Supplies ServiceQuery objects to Dagger, building a new one on each get from a ModelContext
 * (first provider) and an InteractionListener (second provider). Casting happens inside get, so a
 * provider of the wrong type fails only when a query is requested. newInstance bypasses the
 * providers.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceQueryFactory implements Factory<ServiceQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ServiceQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ServiceQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static ServiceQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new ServiceQueryFactory(firstProvider, secondProvider);
    }

    public static ServiceQuery newInstance(ModelContext context, InteractionListener listener) {
        return new ServiceQuery(context, listener);
    }
}
