/*
 * Creates a new SnackbarMaker on every get call from the provided Context; create wraps the
 * provider and newInstance builds from a ready Context. SnackbarMaker.showMessage casts that
 * Context to Activity, so for that method the provided Context must be an Activity.
 */
package widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnackbarHelperFactory implements Factory<SnackbarMaker> {

    private final Provider<Context> contextProvider;

    public SnackbarHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SnackbarMaker get() {
        return newInstance(contextProvider.get());
    }

    public static SnackbarHelperFactory create(Provider<Context> contextProvider) {
        return new SnackbarHelperFactory(contextProvider);
    }

    public static SnackbarMaker newInstance(Context context) {
        return new SnackbarMaker(context);
    }
}
