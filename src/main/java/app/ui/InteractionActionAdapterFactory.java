/*
 * Dagger factory that returns a new InteractionActionAdapter on each get(), using the Context from
 * the injected provider.
 */
package app.ui;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.ui.adapters.InteractionActionAdapter;

import javax.inject.Provider;

public final class InteractionActionAdapterFactory implements Factory
{
    private final Provider contextProvider;

    public InteractionActionAdapterFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static InteractionActionAdapterFactory create(Provider provider) {
        return new InteractionActionAdapterFactory(provider);
    }

    public static InteractionActionAdapter newInstance(Context context) {
        return new InteractionActionAdapter(context);
    }

    @Override
    public InteractionActionAdapter get() {
        // The provider is raw, so a value that is not a Context fails with ClassCastException
        // here, not at construction.
        return newInstance((Context)this.contextProvider.get());
    }
}
