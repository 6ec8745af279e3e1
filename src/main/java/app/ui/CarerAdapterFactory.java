/*
 * Dagger factory that builds a ResponsiblePersonAdapter from the Context its provider supplies;
 * get() delegates to the static provideAdapter, which returns a new adapter on every call.
 */
package app.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarerAdapterFactory implements Factory {
    private final Provider provider;

    public CarerAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public ResponsiblePersonAdapter get() {
        return provideAdapter((Context) provider.get());
    }

    public static CarerAdapterFactory
    create(Provider provider) {
        return new CarerAdapterFactory(provider);
    }

    public static ResponsiblePersonAdapter provideAdapter(Context context) {
        return new ResponsiblePersonAdapter(context);
    }
}
