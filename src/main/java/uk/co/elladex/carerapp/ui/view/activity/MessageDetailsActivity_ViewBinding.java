/*
 * Wires the views of the message details screen into a MessageDetailsActivity and clears them
 * again. The constructor lets the parent binding attach its own views first, then looks up eleven
 * views in the source hierarchy by resource id and stores each in a field of the target. unbind
 * reverses this and may run at most once, because a second call finds no target and throws.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class MessageDetailsActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Set only between construction and unbind; null marks the bindings as already cleared.
     */
    private MessageDetailsActivity target;

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws an exception carrying the quoted field description if the id is
        // missing from the layout or the view is not of the requested class, so a layout change
        // shows up here at bind time.
        target.contactPhoto = Utils.findRequiredViewAsType(source, 2131362156, "field 'contactPhoto'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, 2131363270, "field 'time'", TextView.class);
        target.from = Utils.findRequiredViewAsType(source, 2131362419, "field 'from'", TextView.class);
        target.to = Utils.findRequiredViewAsType(source, 2131363276, "field 'to'", TextView.class);
        target.toToggleView = Utils.findRequiredViewAsType(source, 2131363279, "field 'toToggleView'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, 2131363195, "field 'subject'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, 2131362007, "field 'body'", TextView.class);
        target.seenButton = Utils.findRequiredViewAsType(source, 2131363081, "field 'seenButton'", ImageView.class);
        target.replyButton = Utils.findRequiredViewAsType(source, 2131362985, "field 'replyButton'", ImageView.class);
        target.replyAllButton = Utils.findRequiredViewAsType(source, 2131362986, "field 'replyAllButton'", ImageView.class);
        target.archiveButton = Utils.findRequiredViewAsType(source, 2131361943, "field 'archiveButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields so any later unbind hits the null check
            // above; super.unbind runs last to release the views the parent binding set.
            this.target = null;
            target.contactPhoto = null;
            target.time = null;
            target.from = null;
            target.to = null;
            target.toToggleView = null;
            target.subject = null;
            target.body = null;
            target.seenButton = null;
            target.replyButton = null;
            target.replyAllButton = null;
            target.archiveButton = null;
            super.unbind();
        }
    }
}
