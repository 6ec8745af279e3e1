package app.ui;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.ui.adapters.InteractionActionAdapter;

import v5.a_2;

/**
 * Each get() builds a new adapter from the Context supplied by contextProvider; nothing is cached.
 */
public final class InteractionActionAdapterFactory implements Factory
{
    private final a_2 contextProvider;

    public InteractionActionAdapterFactory(a_2 provider) {
        this.contextProvider = provider;
    }

    public static InteractionActionAdapterFactory create(a_2 provider) {
        return new InteractionActionAdapterFactory(provider);
    }

    public static InteractionActionAdapter newInstance(Context context) {
        return new InteractionActionAdapter(context);
    }

    @Override
    public InteractionActionAdapter get() {
        return newInstance((Context)this.contextProvider.get());
    }
}
