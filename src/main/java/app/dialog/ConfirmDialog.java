/*
 * Shows a fixed confirm/cancel alert and runs a caller-supplied action only when the positive
 * button is pressed. The buttons are wired once in the constructor, and showConfirm stores the
 * action before showing the dialog, so the action is in place before either button can fire.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.config2.Callback2;
import uk.co.elladex.carerapp.R;

/**
 * Confirmation dialog that runs an action when the user confirms.
 */
public class ConfirmDialog extends AlertDialog {
    /**
     * Replaced on each showConfirm call and read only by onYes.
     */
    private Callback2 confirmAction;

    public ConfirmDialog(Activity activity) {
        super(activity);

        buildButtons();
    }

    private void buildButtons() {
        setTitle(R.string.confirm_title);
        setMessage(getContext().getString(R.string.confirm_message));

        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.general_cancel), this::onNo);
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.general_confirm), this::onYes);
    }

    private void onNo(DialogInterface dialog, int which) {
        cancel();
    }

    private void onYes(DialogInterface dialog, int which) {
        confirmAction.run();
    }

    /**
     * Generate the alert and show it.
     */
    public void showConfirm(Callback2 action) {
        this.confirmAction = action;
        show();
    }
}
