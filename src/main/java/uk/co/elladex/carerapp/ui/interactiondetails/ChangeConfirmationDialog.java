/*
 * Dialog that asks the user to confirm a reference change and reports the choice to a
 * ConfirmationListener. display stores the reference and listener, then shows the dialog. onCreate
 * inflates the layout, fills the message and wires the buttons. Confirm reports onConfirm, while
 * discard and cancel both report onDiscard, and each of them closes the dialog.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyButton;

public class ChangeConfirmationDialog extends AlertDialog implements DialogInterface.OnCancelListener {
    private Context context;
    private ConfirmationListener listener;

    MyButton confirmButton;

    MyButton discardButton;

    TextView messageView;
    /**
     * Must be set before the first show, because onCreate reads it when building the message text.
     */
    String reference;

    protected ChangeConfirmationDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void onConfirmClick(View view) {
        this.listener.onConfirm();
        dismiss();
    }

    private void onDiscardClick(View view) {
        this.listener.onDiscard();
        dismiss();
    }

    private void bindListeners() {
        this.confirmButton.setOnClickListener(this::onConfirmClick);
        this.discardButton.setOnClickListener(this::onDiscardClick);
        setOnCancelListener(this);
    }

    /**
     * Cancelling, for example with back, counts as a discard for the listener.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.listener.onDiscard();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.change_reference_id_confirmation);
        this.confirmButton = (MyButton) findViewById(R.id.confirm);
        this.discardButton = (MyButton) findViewById(R.id.discard);
        TextView textView = (TextView) findViewById(R.id.message_text);
        this.messageView = textView;
        Context context = this.context;
        Object[] objArr = new Object[2];
        String str = this.reference;
        objArr[0] = str;
        // The same reference fills both format arguments of the message.
        objArr[1] = str;
        textView.setText(context.getString(R.string.interaction_reference_message, objArr));
        bindListeners();
    }

    public void display(String str, ConfirmationListener confirmationListener) {
        this.listener = confirmationListener;
        this.reference = str;
        super.show();
    }
}
