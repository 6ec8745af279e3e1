/*
 * Shows a single-field text prompt and hands the trimmed entry to a TextInputListener. setListener
 * builds a separate platform AlertDialog that holds the field and the buttons. show() displays
 * that inner dialog instead of this one, so callers chain setListener(...).show().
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
 * Asks the user for the address of a custom server host.
 */
public class CustomHostDialog extends AlertDialog {
    /**
     * The dialog actually shown. It stays null until setListener runs, so setListener must come
     * before show.
     */
    private android.app.AlertDialog dialog;

    public CustomHostDialog(Context context) {
        super(context);
    }

    /**
     * The typed address is passed on without surrounding whitespace.
     */
    private void onConfirmHost(EditText edit, TextInputListener inputListener, DialogInterface dialog, int which) {
        // A blank entry reaches the listener as an empty string, and " myhost " arrives as
        // "myhost".
        inputListener.onTextEntered(edit.getText().toString().trim());
    }

    /**
     * Cancel closes without calling the listener.
     */
    private static void onCancelInput(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Creates the prompt; the listener gets the host once the user confirms.
     */
    public CustomHostDialog setListener(TextInputListener inputListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.custom_host_title);
        final EditText edit = new MyEditText(getContext());
        // Asks for a URI-style keyboard while keeping plain single-line text input.
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        edit.setHint(R.string.custom_host_hint);
        builder.setView(edit);
        // The platform closes the dialog after a positive click, so the listener runs once for
        // each confirmation.
        builder.setPositiveButton(R.string.msg_ok, (d, w) -> onConfirmHost(edit, inputListener, d, w));
        builder.setNegativeButton(R.string.general_cancel, CustomHostDialog::onCancelInput);

        // Calling setListener again builds a new dialog and drops the reference to the earlier
        // one.
        dialog = builder.create();

        return this;
    }

    @Override
    public void show() {
        dialog.show();
    }
}
