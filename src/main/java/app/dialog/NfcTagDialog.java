/*
 * Blocking prompt shown while an NFC tag is being written. show() needs both a tag and a reader:
 * it queues the tag's NDEF message on the reader and registers a write listener. The listener's
 * result code is posted to the main thread through the scheduler, where the dialog closes, a toast
 * reports the outcome and the reader goes back to read mode. Pressing Cancel also puts the reader
 * back into read mode.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import app.config2.Preconditions;
import residents.ClientListFragment;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.NfcTag;
import uk.co.elladex.nfc.NfcManager2;
import app.forms.Scheduler;

/**
 * Dialog prompting the user to write a tag.
 * <p/>
 * It works like this:
 * <p/>
 * 1. Set the NfcTag to write
 * <p/>
 * 2. Set the reader on which to do it
 * <p/>
 * 3. call {@link #show} to display the message
 */
public class NfcTagDialog extends AlertDialog {
    private final Activity activity;
    private final Scheduler presenter;
    private NfcTag nfcTag;
    private NfcManager2 nfcReader;

    protected NfcTagDialog(Activity parentActivity, Scheduler presenter) {
        super(parentActivity);
        this.activity = parentActivity;
        this.presenter = presenter;

        init();
    }

    private void init() {
        setTitle(R.string.title_prepare);
        setMessage(getContext().getString(R.string.msg_prepare));
        // Touches outside the dialog do not dismiss it, so the prompt stays until a result arrives
        // or Cancel is pressed.
        setCanceledOnTouchOutside(false);

        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.general_cancel), this::onCancelClicked);
    }

    private void onNfcResult(int writeListenerResultCode) {
        dismiss();
        int resultString;
        // Code 0 starts what openSettings opens and shows the success text, code 1 shows the write
        // error, and any other code shows the unrecognised message.
        switch (writeListenerResultCode) {
            case 0:
                openSettings();
                resultString = R.string.msg_nfc_write_success;
                break;
            case 1:
                resultString = R.string.msg_nfc_write_error;
                break;
            default:
                resultString = R.string.msg_nfc_unrecognized;
                break;
        }

        Toast.makeText(getContext(), resultString, Toast.LENGTH_SHORT).show();
        // The reader returns to read mode after every result, whatever the code.
        nfcReader.startReadMode();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        nfcReader.startReadMode();
    }

    private void onResultCode(int writeListenerResultCode) {
        onNfcResult(writeListenerResultCode);
    }

    private void scheduleResult(int writeListenerResultCode) {
        // Moves to the main thread so that dismiss and Toast run there, whatever thread the writer
        // reports from.
        presenter.runOnMainThread(() -> NfcTagDialog.this.onResultCode(writeListenerResultCode));
    }

    private void openSettings() {
        activity.startActivity(new ClientListFragment(activity));
    }

    public void setNfcReader(NfcManager2 nfcReader) {
        this.nfcReader = nfcReader;
    }

    public void setNfcTag(NfcTag tag) {
        this.nfcTag = tag;
    }

    @Override
    public void show() {
        Preconditions.checkNotNull(nfcTag, "You need to set the NfcTag!");
        Preconditions.checkNotNull(nfcReader, "You need to set the Ne2Nfc!");
        nfcReader.writeMessage(nfcTag.getNdefMessage());
        nfcReader.setWriteListener(this::scheduleResult);
        super.show();
    }
}
