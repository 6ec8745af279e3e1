/*
 * Dagger factory that builds a PersonListAdapter from the Context its provider supplies; get()
 * delegates to the static provideAdapter, which returns a new adapter on each call.
 */
package app.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonAdapterFactory implements Factory {
    private final Provider provider;

    public PersonAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public PersonListAdapter get() {
        return provideAdapter((Context) provider.get());
    }

    public static PersonAdapterFactory
    create(Provider provider) {
        return new PersonAdapterFactory(provider);
    }

    public static PersonListAdapter provideAdapter(Context context) {
        return new PersonListAdapter(context);
    }
}
