/*
 * Builds a new DeleteChangesDialog for the given context and analytics listener on each call; the
 * listener is what the dialog's buttons report to.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.content.Context;

import app.analytics.InteractionListener;

import dagger.internal.Factory;

public abstract class DeleteChangesDialogFactory implements Factory {
    public static DeleteChangesDialog create(Context context, InteractionListener interactionListener) {
        return new DeleteChangesDialog(context, interactionListener);
    }
}
