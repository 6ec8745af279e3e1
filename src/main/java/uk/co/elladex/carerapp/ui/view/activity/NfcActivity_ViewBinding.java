/*
 * Binds the two NFC setup labels into an NfcActivity after the parent binding runs, so
 * setupContent can fill them from AppSession, and nulls them again in unbind. A missing view fails
 * at bind time with the quoted field name, and unbinding twice throws.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class NfcActivity_ViewBinding extends ParentActivity_ViewBinding {
    private NfcActivity target;

    public NfcActivity_ViewBinding(NfcActivity target, View source) {
        super(target, source);
        this.target = target;
        target.assignClient = Utils.findRequiredViewAsType(source, R.id.nfc_assign_client_configuration, "field 'assignClient'", TextView.class);
        target.assignClientService = Utils.findRequiredViewAsType(source, R.id.nfc_assign_client_service_configuration, "field 'assignClientService'", TextView.class);
    }

    @Override
    public void unbind() {
        NfcActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.assignClient = null;
            target.assignClientService = null;
            super.unbind();
        }
    }
}
