/*
 * Builds a new ChangeConfirmationDialog for the given context on every call.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.content.Context;

import dagger.internal.Factory;

public abstract class ChangeConfirmationDialogFactory implements Factory {
    public static ChangeConfirmationDialog create(Context context) {
        return new ChangeConfirmationDialog(context);
    }
}
