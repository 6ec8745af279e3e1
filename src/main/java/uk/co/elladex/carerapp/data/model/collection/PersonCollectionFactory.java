/*
 * Creates a new PersonCollection on each get() by casting the values of two raw providers to
 * ModelContext and InteractionListener.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

public final class PersonCollectionFactory implements Factory<PersonCollection> {
    private final Provider contextProvider;

    /**
     * Supplies the InteractionListener; a mismatch surfaces only as a ClassCastException in get().
     */
    private final Provider optionsProvider;

    public PersonCollectionFactory(Provider contextProvider, Provider optionsProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public PersonCollection get() {
        return newInstance(
                (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
    }

    public static PersonCollectionFactory create(
            Provider contextProvider, Provider optionsProvider) {
        return new PersonCollectionFactory(contextProvider, optionsProvider);
    }

    /**
     * The static path that get() calls, also usable by code that already holds both values.
     */
    public static PersonCollection newInstance(
            ModelContext context, InteractionListener listener) {
        return new PersonCollection(context, listener);
    }
}
