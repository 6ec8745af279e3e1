/*
 * Dagger factory that makes a new OrganisationPicker on each get() from the context its provider
 * returns; newInstance builds one directly from a given context.
 */
package app.dialog;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link OrganisationPicker}.
 */
public final class OrganisationPickerFactory implements Factory<OrganisationPicker> {
    private final Provider<Context> contextProvider;

    public OrganisationPickerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OrganisationPickerFactory create(Provider<Context> contextProvider) {
        return new OrganisationPickerFactory(contextProvider);
    }

    public static OrganisationPicker newInstance(Context context) {
        return new OrganisationPicker(context);
    }

    @Override
    public OrganisationPicker get() {
        // Nothing is cached, so every call reads the provider again.
        return newInstance(contextProvider.get());
    }
}
