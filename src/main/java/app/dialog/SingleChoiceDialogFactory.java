/*
 * Dagger factory that creates a SingleChoiceDialog from a context and a JobCallback, taking each
 * from its provider on every get(). The static create wraps the providers, and newInstance builds
 * a dialog directly, so both paths construct it the same way.
 */
package app.dialog;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.forms.JobCallback;

/**
 * Dagger factory for {@link SingleChoiceDialog}.
 */
public final class SingleChoiceDialogFactory implements Factory<SingleChoiceDialog> {
    private final Provider<Context> contextProvider;
    private final Provider<JobCallback> selectionProvider;

    public SingleChoiceDialogFactory(Provider<Context> contextProvider, Provider<JobCallback> selectionProvider) {
        this.contextProvider = contextProvider;
        this.selectionProvider = selectionProvider;
    }

    public static SingleChoiceDialogFactory create(Provider<Context> contextProvider, Provider<JobCallback> selectionProvider) {
        return new SingleChoiceDialogFactory(contextProvider, selectionProvider);
    }

    public static SingleChoiceDialog newInstance(Context context, JobCallback selection) {
        return new SingleChoiceDialog(context, selection);
    }

    @Override
    public SingleChoiceDialog get() {
        // Every call returns a fresh dialog, and the caller still has to call setCallback before
        // show.
        return newInstance(contextProvider.get(), selectionProvider.get());
    }
}
