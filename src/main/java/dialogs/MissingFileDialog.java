/*
 * Builds one AlertDialog lazily on the first show and reuses it; the OK button has no handler, so
 * it only closes the dialog.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import uk.co.elladex.carerapp.R;

/**
 * Tells the user that a document cannot be opened because its file is missing or of an unknown
 * type. One dialog is kept and reused between show calls.
 */
public class MissingFileDialog {

    private final Activity activity;

    private AlertDialog dialog;

    public MissingFileDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Built against the constructor's activity, so this helper belongs to that one activity.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.missing_file_title)
                    .setMessage(R.string.missing_file_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
        // A finishing or destroyed activity can no longer show windows.
        if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            // Calling show while the dialog is already up does nothing, so the same dialog never
            // opens twice.
            dialog.show();
        }
    }
}
