/*
 * Holds at most one AlertDialog for its activity. showError first dismisses whatever this helper
 * showed before, then builds a new dialog the user can't cancel, whose retry button runs the
 * caller's Runnable.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;

import uk.co.elladex.carerapp.R;

/**
 * A dialog telling that a step failed, with a button that tries it again. Only one is shown at a
 * time.
 */
public class ErrorDialog {

    private final Activity activity;
    private AlertDialog dialog;

    public ErrorDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog can't be dismissed other than by retrying. Nothing is shown once the activity is
     * finishing.
     *
     * @param title what failed, as the user should read it
     * @param error the failure behind it, which the dialog doesn't show
     */
    public void showError(Runnable retry, String title, Throwable error) {
        dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // The field keeps the shown dialog so that dismiss() and the next showError can close it.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.error_dialog_title)
                .setMessage(title)
                .setCancelable(false)
                .setPositiveButton(R.string.error_dialog_retry, (d, which) -> retry.run())
                .show();
    }

    /**
     * With nothing shown, or when called twice, this does nothing beyond clearing the field.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
