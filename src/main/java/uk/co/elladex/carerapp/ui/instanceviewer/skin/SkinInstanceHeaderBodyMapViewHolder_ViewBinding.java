/*
 * Binds the body map holder's image view by id; Utils.findRequiredViewAsType fails if the layout
 * lacks that view or it has another type, and unbind releases it.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class SkinInstanceHeaderBodyMapViewHolder_ViewBinding implements Unbinder {
    private SkinInstanceHeaderBodyMapViewHolder target;

    public SkinInstanceHeaderBodyMapViewHolder_ViewBinding(SkinInstanceHeaderBodyMapViewHolder target, View source) {
        this.target = target;

        target.skinInstanceImageView = Utils.findRequiredViewAsType(source, R.id.skinInstanceImageView, "field 'skinInstanceImageView'", SkinInstanceImageView.class);
    }

    @Override
    public void unbind() {
        SkinInstanceHeaderBodyMapViewHolder target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skinInstanceImageView = null;
    }
}
