/*
 * Dagger factory that builds a new TextInputDialog from the provider's context on each get();
 * newInstance does the same for a given context.
 */
package app.dialog;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link TextInputDialog}.
 */
public final class TextInputDialogFactory implements Factory<TextInputDialog> {
    private final Provider<Context> contextProvider;

    public TextInputDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TextInputDialogFactory create(Provider<Context> contextProvider) {
        return new TextInputDialogFactory(contextProvider);
    }

    public static TextInputDialog newInstance(Context context) {
        return new TextInputDialog(context);
    }

    @Override
    public TextInputDialog get() {
        // The returned dialog still needs setListener before show.
        return newInstance(contextProvider.get());
    }
}
