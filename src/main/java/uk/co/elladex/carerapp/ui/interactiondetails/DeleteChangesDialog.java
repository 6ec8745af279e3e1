/*
 * Asks whether unsaved changes should be deleted or kept. Delete logs an event, sets the activity
 * result to 0, and then either opens the skin instance viewer or destroys the presenter's helper
 * and finishes the activity. Keep only logs an event. displayFor and displayForSkinInstance record
 * the presenter and the mode before showing the dialog.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import app.analytics.InteractionListener;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerIntent;

public class DeleteChangesDialog extends AlertDialog {
    private boolean fromSkinInstance;
    private InteractionDetailsPresenter presenter;
    private int skinInstanceId;
    private boolean skinReadOnly;

    protected DeleteChangesDialog(Context context, final InteractionListener interactionListener) {
        super(context);
        this.fromSkinInstance = false;
        setTitle(R.string.interaction_delete_dialog_title);
        setMessage(context.getString(R.string.interaction_delete_dialog_message));
        // Delete sits on the negative button slot (-2) and keep on the positive slot (-1).
        setButton(-2, getContext().getString(R.string.pincode_button_delete), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DeleteChangesDialog.this.onDeleteClick(interactionListener, context, dialogInterface, i);
            }
        });
        setButton(-1, getContext().getString(R.string.vaccinations_button_keep), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DeleteChangesDialog.onKeepClick(interactionListener, dialogInterface, i);
            }
        });
    }

    /**
     * The context given to the constructor must be an Activity, or the casts below fail when
     * delete is pressed.
     */
    private void onDeleteClick(InteractionListener interactionListener, Context context, DialogInterface dialogInterface, int i) {
        // In skin-instance mode the activity is neither finished nor its helper destroyed; the
        // viewer opens with the stored id and read-only flag instead.
        if (this.fromSkinInstance) {
            interactionListener.trackEvent("Changes_Delete");
            ((Activity) context).setResult(0);
            context.startActivity(new SkinInstanceViewerIntent(getContext(), this.skinInstanceId, this.skinReadOnly));
            interactionListener.trackEventWithProperties("Skin_Instance_clicked", new Pair("From", "Profile"));
            return;
        }
        interactionListener.trackEvent("Changes_Delete");
        ((Activity) context).setResult(0);
        // The presenter's helper is destroyed before the activity finishes.
        this.presenter.destroyHelper();
        ((Activity) context).finish();
    }

    private static void onKeepClick(InteractionListener interactionListener, DialogInterface dialogInterface, int i) {
        interactionListener.trackEvent("Changes_Keep");
    }

    public void displayFor(InteractionDetailsPresenter interactionDetailsPresenter) {
        this.presenter = interactionDetailsPresenter;
        super.show();
    }

    /**
     * One of the display methods must run before a click, since onDeleteClick reads the presenter
     * and skin fields they set.
     */
    public void displayForSkinInstance(InteractionDetailsPresenter interactionDetailsPresenter, int i, boolean z) {
        this.presenter = interactionDetailsPresenter;
        this.fromSkinInstance = true;
        this.skinInstanceId = i;
        this.skinReadOnly = z;
        super.show();
    }
}
