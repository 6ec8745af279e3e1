/*
 * Dagger factory for SlideMenuAdapter. get() takes a Context from the first provider and an
 * InteractionListener from the second, then passes both to the static provideAdapter, which builds
 * a new adapter on each call. Each cast throws if its provider yields another type.
 */
package app.ui;

import android.content.Context;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.ui.adapters.SlideMenuAdapter;

import app.analytics.InteractionListener;

import javax.inject.Provider;

public final class SlideMenuAdapterFactory implements Factory {
    private final Provider contextProvider;

    private final Provider menuProvider;

    public SlideMenuAdapterFactory
            (Provider contextProvider,
             Provider menuProvider) {
        this.contextProvider = contextProvider;
        this.menuProvider = menuProvider;
    }

    @Override
    public SlideMenuAdapter get() {
        // Both providers are queried again on every get(), so each adapter gets whatever instances
        // they return at that moment.
        return provideAdapter((Context) contextProvider.get(),
                (InteractionListener) menuProvider.get());
    }

    public static SlideMenuAdapterFactory create
            (Provider contextProvider,
             Provider menuProvider) {
        return new SlideMenuAdapterFactory(contextProvider, menuProvider);
    }

    public static SlideMenuAdapter
    provideAdapter(Context context, InteractionListener listener) {
        return new SlideMenuAdapter(context, listener);
    }
}
