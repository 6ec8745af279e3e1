/*
 * Binds the three header views of a SkinInstanceHeaderTopViewHolder from a source view and later
 * clears them. The constructor fills the holder's fields, and unbind() sets them back to null so
 * the holder stops referencing the views; a binding can be unbound only once.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SkinInstanceHeaderTopViewHolder_ViewBinding implements Unbinder {
    private SkinInstanceHeaderTopViewHolder target;

    @UiThread
    public SkinInstanceHeaderTopViewHolder_ViewBinding(SkinInstanceHeaderTopViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the source or, for the typed
        // lookups, if the view has another type; the quoted text names the field in that error.
        target.visibility = Utils.findRequiredViewAsType(source, R.id.skin_instance_visibility, "field 'visibility'", ImageView.class);
        target.background = Utils.findRequiredView(source, R.id.skin_instance_header_background, "field 'background'");
        target.text = Utils.findRequiredViewAsType(source, R.id.skin_instances_header_text, "field 'text'", MyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinInstanceHeaderTopViewHolder target = this.target;
        // A second call to unbind() finds target already null and throws, so each binding is
        // released exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.visibility = null;
        target.background = null;
        target.text = null;
    }
}
