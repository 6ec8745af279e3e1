/*
 * Supplies CategoryQuery objects for Dagger: get pulls a ModelContext from the first provider and
 * an InteractionListener from the second, casts each, and passes them to newInstance, so every get
 * yields a separate query. create only wraps the two providers, and a provider returning the wrong
 * type makes get throw ClassCastException.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryQueryFactory implements Factory<CategoryQuery> {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public CategoryQueryFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public CategoryQuery get() {
        return newInstance((ModelContext) this.firstProvider.get(), (InteractionListener) this.secondProvider.get());
    }

    public static CategoryQueryFactory create(Provider firstProvider, Provider secondProvider) {
        return new CategoryQueryFactory(firstProvider, secondProvider);
    }

    public static CategoryQuery newInstance(ModelContext context, InteractionListener listener) {
        return new CategoryQuery(context, listener);
    }
}
