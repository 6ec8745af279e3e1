/*
 * Dagger factory for RotaAdapter. The static create builds the factory itself, and newInstance
 * builds an adapter directly from a context and an ImageLoader2 without providers.
 */
package app.rota;

import android.content.Context;

import dagger.internal.Factory;

import imaging.ImageLoader2;

import javax.inject.Provider;

import uk.co.elladex.carerapp.ui.rota.RotaAdapter;

/**
 * Creates a new RotaAdapter on each get() from the context and image loader providers.
 */
public final class ScheduleFactory implements Factory {
    private final Provider contextProvider;
    /**
     * Supplies the ImageLoader2 that get casts and passes to the adapter.
     */
    private final Provider dependencyProvider;

    public ScheduleFactory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static ScheduleFactory create(Provider provider, Provider provider2) {
        return new ScheduleFactory(provider, provider2);
    }

    public static RotaAdapter newInstance(Context context, ImageLoader2 imageLoader) {
        return new RotaAdapter(context, imageLoader);
    }

    @Override
    public RotaAdapter get() {
        return newInstance((Context) this.contextProvider.get(), (ImageLoader2) this.dependencyProvider.get());
    }
}
