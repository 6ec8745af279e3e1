/*
 * Adds this view's two bound children, the indicator container and the body image, on top of the
 * bindings made by the ConstraintBaseView_ViewBinding superclass. The constructor runs the
 * superclass binding first and then looks up its own views, and unbind() clears its own fields
 * before handing off to the superclass.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;

public class SkinInstanceImageView_ViewBinding extends ConstraintBaseView_ViewBinding {
    private SkinInstanceImageView target;

    @UiThread
    public SkinInstanceImageView_ViewBinding(SkinInstanceImageView target, View source) {
        // Runs the superclass bindings first, so the base view's fields are ready before this
        // class's fields are looked up.
        super(target, source);
        this.target = target;

        target.indicatorsContainer = Utils.findRequiredViewAsType(source, R.id.skin_instance_indicators, "field 'indicatorsContainer'", ConstraintLayout.class);
        target.bodyMapImage = Utils.findRequiredViewAsType(source, R.id.skin_instance_body_image, "field 'bodyMapImage'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinInstanceImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind() call throw rather than clear fields
        // twice.
        this.target = null;

        target.indicatorsContainer = null;
        target.bodyMapImage = null;

        // Called last, so the superclass releases its bindings only after this class has cleared
        // its own fields.
        super.unbind();
    }
}
