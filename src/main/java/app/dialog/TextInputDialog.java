/*
 * Collects one line of text in a separately built AlertDialog. setListener builds that dialog with
 * an edit field and OK and Cancel buttons, and show() displays it, so setListener must run first.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

/**
 * Requests text input from user.
 */
public class TextInputDialog extends AlertDialog {
    private android.app.AlertDialog dialog;

    public TextInputDialog(Context context) {
        super(context);
    }

    private void onConfirmText(EditText edit, TextInputListener inputListener, DialogInterface dialog, int which) {
        // The typed text is inserted into the format_carer_comment format string and the whole
        // result is trimmed, so the listener receives the formatted text rather than the raw
        // entry.
        String input = getContext().getString(R.string.format_carer_comment,
                edit.getText()).trim();
        inputListener.onTextEntered(input);
    }

    private static void onCancelInput(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Creates an alert dialog that prompts a user for a text input. When complete it will call a callback with result.
     */
    public TextInputDialog setListener(TextInputListener inputListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.save_timesheet_of_carer);
        // Created inside setListener so that each build gets its own field, which the OK lambda
        // captures.
        final EditText edit = new MyEditText(getContext());
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(edit);
        builder.setPositiveButton(R.string.msg_ok, (d, w) -> onConfirmText(edit, inputListener, d, w));
        builder.setNegativeButton(R.string.general_cancel, TextInputDialog::onCancelInput);

        dialog = builder.create();

        return this;
    }

    @Override
    public void show() {
        dialog.show();
    }
}
