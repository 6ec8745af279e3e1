/*
 * Dagger factory that builds an NfcTagDialog from an activity and a scheduler, taking both fresh
 * from their providers on each get(). The static newInstance lets callers build one directly,
 * which the protected constructor otherwise allows only within this package and in subclasses.
 */
package app.dialog;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.forms.Scheduler;

/**
 * Dagger factory for {@link NfcTagDialog}.
 */
public final class NfcTagDialogFactory implements Factory<NfcTagDialog> {
    private final Provider<Activity> activityProvider;
    private final Provider<Scheduler> presenterProvider;

    public NfcTagDialogFactory(Provider<Activity> activityProvider, Provider<Scheduler> presenterProvider) {
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    public static NfcTagDialogFactory create(Provider<Activity> activityProvider, Provider<Scheduler> presenterProvider) {
        return new NfcTagDialogFactory(activityProvider, presenterProvider);
    }

    public static NfcTagDialog newInstance(Activity activity, Scheduler presenter) {
        return new NfcTagDialog(activity, presenter);
    }

    @Override
    public NfcTagDialog get() {
        // Each call returns a new dialog, and nothing is cached.
        return newInstance(activityProvider.get(), presenterProvider.get());
    }
}
