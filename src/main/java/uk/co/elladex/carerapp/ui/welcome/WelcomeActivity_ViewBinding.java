/*
 * Connects WelcomeActivity's four view fields to views found in a layout and clears them again,
 * chaining to the parent binding for inherited fields.
 */
package uk.co.elladex.carerapp.ui.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends ParentActivity_ViewBinding {

    private WelcomeActivity target;

    /**
     * Each lookup searches source by id and fails with an exception naming the field when the view
     * is missing or of the wrong type, so a layout without any of these ids cannot be bound.
     */
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.carerPhotoView = Utils.findRequiredViewAsType(source, R.id.carerImageView, "field 'carerPhotoView'", ImageView.class);
        target.carerNameView = Utils.findRequiredViewAsType(source, R.id.carerNameView, "field 'carerNameView'", TextView.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progressBarView, "field 'progressBarView'", ProgressBar.class);
        target.loadingMessageView = Utils.findRequiredViewAsType(source, R.id.loadingMessageText, "field 'loadingMessageView'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields are
        // cleared and the parent binding is unbound last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.carerPhotoView = null;
        target.carerNameView = null;
        target.progressBarView = null;
        target.loadingMessageView = null;

        super.unbind();
    }
}
