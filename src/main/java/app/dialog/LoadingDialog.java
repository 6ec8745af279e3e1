/*
 * Wraps one lazily built ProgressDialog for an activity. show() creates it on first use and
 * displays it unless it is already showing. dismiss() hides it, and both calls check the
 * activity's lifecycle state first.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import uk.co.elladex.carerapp.R;

/**
 * Blocking "loading" spinner for one activity. One dialog is kept and reused between show calls.
 */
public class LoadingDialog {

    private final Activity activity;

    private ProgressDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(true);
            // Back presses and outside touches do not close it, so only dismiss() does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(activity.getString(R.string.loading_dialog_message));
        }
        // A finishing or destroyed activity can no longer show windows.
        if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // The null check covers a dismiss() that comes before any show(), and repeated dismiss
        // calls do nothing once the dialog is hidden.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
