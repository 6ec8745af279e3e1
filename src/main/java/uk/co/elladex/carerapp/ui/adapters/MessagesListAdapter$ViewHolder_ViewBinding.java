/*
 * Binds the six views of a message list row into a MessagesListAdapter.ViewHolder and releases
 * them again. The constructor looks up each field's view by id under the row's root view and
 * throws if any is missing or of the wrong type. unbind nulls the same six fields and can run only
 * once, because it clears the stored target before touching the fields.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class MessagesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessagesListAdapter.ViewHolder target;

    public MessagesListAdapter$ViewHolder_ViewBinding(MessagesListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.contactPhoto = Utils.findRequiredViewAsType(source, R.id.contact_photo, "field 'contactPhoto'", ImageView.class);
        target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
        target.fromOrTo = Utils.findRequiredViewAsType(source, R.id.from_or_to, "field 'fromOrTo'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        MessagesListAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactPhoto = null;
        target.unread = null;
        target.fromOrTo = null;
        target.subject = null;
        target.body = null;
        target.time = null;
    }
}
