/*
 * Dagger factory that builds a new OrganisationUnitCollection on every get(), pulling a
 * ModelContext from the first provider and an InteractionListener from the second each time, so
 * nothing is cached between calls. create only wraps the two providers, while newInstance builds a
 * collection straight from values that are already resolved.
 */
package uk.co.elladex.carerapp.data.model.collection;

import app.analytics.InteractionListener;
import javax.inject.Provider;
import app.util.ModelContext;
import dagger.internal.Factory;

/**
 * Builds an OrganisationUnitCollection from two providers, fetching from both on every get().
 */
public final class OrganisationUnitCollectionFactory implements Factory<OrganisationUnitCollection> {
    /**
     * Raw provider; get() casts its value to ModelContext.
     */
    private final Provider contextProvider;

    /**
     * Raw provider; get() casts its value to InteractionListener.
     */
    private final Provider optionsProvider;

    public OrganisationUnitCollectionFactory(Provider contextProvider, Provider optionsProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public OrganisationUnitCollection get() {
        // Casts fail at runtime if a provider is bound to the wrong type.
        return newInstance(
                (ModelContext) contextProvider.get(), (InteractionListener) optionsProvider.get());
    }

    /**
     * Static entry point that only stores the providers; no value is fetched until get() is
     * called.
     */
    public static OrganisationUnitCollectionFactory create(
            Provider contextProvider, Provider optionsProvider) {
        return new OrganisationUnitCollectionFactory(contextProvider, optionsProvider);
    }

    public static OrganisationUnitCollection newInstance(
            ModelContext context, InteractionListener listener) {
        return new OrganisationUnitCollection(context, listener);
    }
}
