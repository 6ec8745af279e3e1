/*
 * Binds the title view of a SkinInstanceSectionHeaderViewHolder and releases it on unbind().
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SkinInstanceSectionHeaderViewHolder_ViewBinding implements Unbinder {
    private SkinInstanceSectionHeaderViewHolder target;

    @UiThread
    public SkinInstanceSectionHeaderViewHolder_ViewBinding(SkinInstanceSectionHeaderViewHolder target, View source) {
        this.target = target;

        // Fails at once if the title id is missing or the view is not a MyTextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.skin_instance_section_header_title, "field 'title'", MyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinInstanceSectionHeaderViewHolder target = this.target;
        if (target == null) {
            // Guards against a second unbind(), because target is cleared before the field is
            // released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
    }
}
