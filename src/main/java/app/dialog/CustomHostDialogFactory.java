/*
 * Creates a new CustomHostDialog from the Context the provider yields on each get(). Nothing is
 * cached, and the returned dialog still needs setListener before show.
 */
package app.dialog;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link CustomHostDialog}.
 */
public final class CustomHostDialogFactory implements Factory<CustomHostDialog> {
    /**
     * This is resolved per get(), so each dialog uses the Context bound at that time.
     */
    private final Provider<Context> contextProvider;

    public CustomHostDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CustomHostDialogFactory create(Provider<Context> contextProvider) {
        return new CustomHostDialogFactory(contextProvider);
    }

    public static CustomHostDialog newInstance(Context context) {
        return new CustomHostDialog(context);
    }

    @Override
    public CustomHostDialog get() {
        return newInstance(contextProvider.get());
    }
}
