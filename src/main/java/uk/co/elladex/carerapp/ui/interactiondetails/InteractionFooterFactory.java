package uk.co.elladex.carerapp.ui.interactiondetails;

import app.ui.PersonListAdapter;

import app.ui.ResponsiblePersonAdapter;

import app.config2.FeatureFlags;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.ui.adapters.InteractionActionAdapter;

/**
 * Builds InteractionFooter from seven providers, read again on every get().
 */
public final class InteractionFooterFactory implements Factory {
    private final javax.inject.Provider a;
    private final javax.inject.Provider b;
    private final javax.inject.Provider c;
    private final javax.inject.Provider d;
    private final javax.inject.Provider e;
    private final javax.inject.Provider f;
    private final javax.inject.Provider g;

    public InteractionFooterFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
        this.d = provider4;
        this.e = provider5;
        this.f = provider6;
        this.g = provider7;
    }

    public static InteractionFooterFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        return new InteractionFooterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Two PersonListAdapter arguments are passed positionally, so swapping them compiles but
     * changes which list each adapter serves.
     */
    public static InteractionFooter newInstance(Context context, InteractionPresenterImpl interactionPresenterImpl, ResponsiblePersonAdapter responsiblePersonAdapter, PersonListAdapter personListAdapter, PersonListAdapter personListAdapter2, InteractionActionAdapter interactionActionAdapter, FeatureFlags featureFlags) {
        return new InteractionFooter(context, interactionPresenterImpl, responsiblePersonAdapter, personListAdapter, personListAdapter2, interactionActionAdapter, featureFlags);
    }

    @Override
    public InteractionFooter get() {
        // Providers d and e both yield PersonListAdapter; their order is the only thing telling
        // them apart.
        return newInstance((Context) this.a.get(), (InteractionPresenterImpl) this.b.get(), (ResponsiblePersonAdapter) this.c.get(), (PersonListAdapter) this.d.get(), (PersonListAdapter) this.e.get(), (InteractionActionAdapter) this.f.get(), (FeatureFlags) this.g.get());
    }
}
