/*
 * Wraps a separately built single-choice AlertDialog. setCallback builds it with the items and the
 * preselected index, and show() displays that inner dialog, so setCallback must run before show.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import uk.co.elladex.carerapp.R;
import app.forms.JobCallback;

/**
 * Presents the user with a group of items from which they can select exactly one.
 */
public class SingleChoiceDialog extends AlertDialog {
    private final JobCallback selection;
    /**
     * Stays null until setCallback runs, and show() uses it directly.
     */
    public android.app.AlertDialog dialog;

    public SingleChoiceDialog(Context context,  JobCallback selection) {
        super(context);
        this.selection = selection;
    }

    private void onItemClicked(ChoiceCallback callback, DialogInterface dialog, int which) {
        // Passes the tapped index together with the entries from selection, then dismisses, so a
        // single tap both reports the choice and closes the dialog.
        callback.onChoiceSelected(which, selection.getEntryArray());
        dialog.dismiss();
    }

    public SingleChoiceDialog setCallback(ChoiceCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_time_select);
        builder.setSingleChoiceItems(
            getContext().getResources().getStringArray(R.array.json_extras),
            selection.getSelectedIndex(),
            (dialog, which) -> onItemClicked(callback, dialog, which)
        );
        
        dialog = builder.create();
        return this;
    }

    @Override
    public void show() {
        dialog.show();
    }
}
