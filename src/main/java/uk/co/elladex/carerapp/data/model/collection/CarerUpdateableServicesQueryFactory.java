/*
 * Dagger factory that builds a CarerUpdateableServicesQuery from two providers: the first must
 * yield a ModelContext and the second an InteractionListener, and a provider of any other type
 * fails with ClassCastException at the casts in get. Each call to get asks both providers again
 * and returns a new query object, while newInstance builds one directly from ready values.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CarerUpdateableServicesQueryFactory implements Factory<CarerUpdateableServicesQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public CarerUpdateableServicesQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public CarerUpdateableServicesQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static CarerUpdateableServicesQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new CarerUpdateableServicesQueryFactory(firstProvider, secondProvider);
    }

    public static CarerUpdateableServicesQuery newInstance(ModelContext context, InteractionListener listener) {
        return new CarerUpdateableServicesQuery(context, listener);
    }
}
