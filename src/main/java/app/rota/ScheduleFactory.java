package app.rota;

import android.content.Context;

import dagger.internal.Factory;

import imaging.ImageLoader;

import javax.inject.Provider;

import uk.co.elladex.carerapp.ui.rota.ScheduleHelper;

/**
 * Creates a new ScheduleHelper on each get() from the context and image loader providers.
 */
public final class ScheduleFactory implements Factory {
    private final Provider contextProvider;
    private final Provider dependencyProvider;

    public ScheduleFactory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static ScheduleFactory create(Provider provider, Provider provider2) {
        return new ScheduleFactory(provider, provider2);
    }

    /**
     * Direct construction path that bypasses the providers.
     */
    public static ScheduleHelper newInstance(Context context, ImageLoader imageLoader) {
        return new ScheduleHelper(context, imageLoader);
    }

    @Override
    public ScheduleHelper get() {
        // Each call gets fresh values from both providers.
        return newInstance((Context) this.contextProvider.get(), (ImageLoader) this.dependencyProvider.get());
    }
}
