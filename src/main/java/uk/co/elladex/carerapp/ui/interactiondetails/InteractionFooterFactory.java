/*
 * Dagger factory for InteractionFooter. get draws one value from each of seven providers and
 * passes them to newInstance in constructor order, so every call builds a new footer. create only
 * wraps the providers, and newInstance builds a footer from values already at hand.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.ui.PersonListAdapter;

import app.ui.ResponsiblePersonAdapter;

import app.config2.FeatureFlags;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.ui.adapters.InteractionActionAdapter;

/**
 * The casts in get are unchecked, so a provider yielding the wrong type fails only when get runs.
 */
public final class InteractionFooterFactory implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider interactionPresenterImplProvider;
    private final javax.inject.Provider responsiblePersonAdapterProvider;
    private final javax.inject.Provider closedByAdapterProvider;
    private final javax.inject.Provider lastEditedByAdapterProvider;
    private final javax.inject.Provider interactionActionAdapterProvider;
    private final javax.inject.Provider featureFlagsProvider;

    /**
     * Storing the providers calls none of them, so no dependency is created until get.
     */
    public InteractionFooterFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        this.contextProvider = provider;
        this.interactionPresenterImplProvider = provider2;
        this.responsiblePersonAdapterProvider = provider3;
        this.closedByAdapterProvider = provider4;
        this.lastEditedByAdapterProvider = provider5;
        this.interactionActionAdapterProvider = provider6;
        this.featureFlagsProvider = provider7;
    }

    public static InteractionFooterFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        return new InteractionFooterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds a footer straight from the given values, with no providers involved.
     */
    public static InteractionFooter newInstance(Context context, InteractionPresenterImpl interactionPresenterImpl, ResponsiblePersonAdapter responsiblePersonAdapter, PersonListAdapter personListAdapter, PersonListAdapter personListAdapter2, InteractionActionAdapter interactionActionAdapter, FeatureFlags featureFlags) {
        return new InteractionFooter(context, interactionPresenterImpl, responsiblePersonAdapter, personListAdapter, personListAdapter2, interactionActionAdapter, featureFlags);
    }

    @Override
    public InteractionFooter get() {
        // The closed-by and last-edited-by providers both yield PersonListAdapter; their order is
        // the only thing telling them apart.
        return newInstance((Context) this.contextProvider.get(), (InteractionPresenterImpl) this.interactionPresenterImplProvider.get(), (ResponsiblePersonAdapter) this.responsiblePersonAdapterProvider.get(), (PersonListAdapter) this.closedByAdapterProvider.get(), (PersonListAdapter) this.lastEditedByAdapterProvider.get(), (InteractionActionAdapter) this.interactionActionAdapterProvider.get(), (FeatureFlags) this.featureFlagsProvider.get());
    }
}
