/*
 * Dagger factory that makes a ProgressOverlay for the Activity its provider returns. Each get()
 * builds a separate overlay, so whoever receives one must keep that same object to pair show with
 * dismiss.
 */
package app.dialog;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link ProgressOverlay}.
 */
public final class ProgressOverlayFactory implements Factory<ProgressOverlay> {
    private final Provider<Activity> activityProvider;

    public ProgressOverlayFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ProgressOverlayFactory create(Provider<Activity> activityProvider) {
        return new ProgressOverlayFactory(activityProvider);
    }

    public static ProgressOverlay newInstance(Activity activity) {
        return new ProgressOverlay(activity);
    }

    @Override
    public ProgressOverlay get() {
        return newInstance(activityProvider.get());
    }
}
