/*
 * Gives Dagger a way to build ShiftAllocationQuery objects: get asks the first provider for a
 * ModelContext and the second for an InteractionListener, then hands both to newInstance. No query
 * is cached, so two get calls yield two objects. A provider of another type makes get throw
 * ClassCastException.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShiftAllocationQueryFactory implements Factory<ShiftAllocationQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ShiftAllocationQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ShiftAllocationQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static ShiftAllocationQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new ShiftAllocationQueryFactory(firstProvider, secondProvider);
    }

    public static ShiftAllocationQuery newInstance(ModelContext context, InteractionListener listener) {
        return new ShiftAllocationQuery(context, listener);
    }
}
