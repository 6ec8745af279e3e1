/*
 * Builds a new LoadingDialog around the Activity resolved on each get(). Each LoadingDialog keeps
 * its own ProgressDialog, so separate instances never share one.
 */
package app.dialog;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link LoadingDialog}.
 */
public final class LoadingDialogFactory implements Factory<LoadingDialog> {
    /**
     * This is resolved per call, so each LoadingDialog holds the Activity the binding yields at
     * that time.
     */
    private final Provider<Activity> activityProvider;

    public LoadingDialogFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static LoadingDialogFactory create(Provider<Activity> activityProvider) {
        return new LoadingDialogFactory(activityProvider);
    }

    public static LoadingDialog newInstance(Activity activity) {
        return new LoadingDialog(activity);
    }

    @Override
    public LoadingDialog get() {
        return newInstance(activityProvider.get());
    }
}
