/*
 * Dagger factory whose get builds a new RelationCollection from the ModelContext of the first
 * provider and the InteractionListener of the second, casting each result. create wraps two
 * providers in a factory, and newInstance constructs the collection directly from ready values. A
 * provider returning another type makes get throw ClassCastException.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResponsibleQueryFactory implements Factory<RelationCollection> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ResponsibleQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public RelationCollection get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static ResponsibleQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new ResponsibleQueryFactory(firstProvider, secondProvider);
    }

    public static RelationCollection newInstance(ModelContext context, InteractionListener listener) {
        return new RelationCollection(context, listener);
    }
}
