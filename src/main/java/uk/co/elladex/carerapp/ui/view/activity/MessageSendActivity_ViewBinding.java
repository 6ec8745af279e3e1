/*
 * Binds the recipients, subject and body views of the compose screen into a MessageSendActivity
 * after the parent binding has set up its own views, and clears them in unbind. The body is looked
 * up as an EditText and the other two as TextViews. A second unbind throws because the target is
 * already null.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class MessageSendActivity_ViewBinding extends ParentActivity_ViewBinding {
    private MessageSendActivity target;

    public MessageSendActivity_ViewBinding(MessageSendActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recipients = Utils.findRequiredViewAsType(source, R.id.activity_send_message_recipients, "field 'recipients'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.activity_send_message_subject, "field 'subject'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.activity_send_message_body, "field 'body'", EditText.class);
    }

    @Override
    public void unbind() {
        MessageSendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first makes a repeated unbind fail at the check above.
            this.target = null;
            target.recipients = null;
            target.subject = null;
            target.body = null;
            super.unbind();
        }
    }
}
