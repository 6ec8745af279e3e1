/*
 * Connects BodyMapImageView's indicator container and body image fields to views found by id in
 * its layout, and nulls them again on unbind after clearing its own reference. The parent binding
 * is created first and released last.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;

public class BodyMapImageView_ViewBinding extends ConstraintBaseView_ViewBinding {
    /**
     * Holds the bound view despite its name. It stays non-null until unbind, which uses it to
     * reject a repeated call.
     */
    private BodyMapImageView activity;

    @UiThread
    public BodyMapImageView_ViewBinding(BodyMapImageView target, View source) {
        super(target, source);

        this.activity = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has a
        // different type.
        target.indicatorsContainer = Utils.findRequiredViewAsType(source, R.id.clIndicatorGroup, "field 'indicatorsContainer'", ConstraintLayout.class);
        target.bodyMapImage = Utils.findRequiredViewAsType(source, R.id.ivBody, "field 'bodyMapImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BodyMapImageView target = activity;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        target.indicatorsContainer = null;
        target.bodyMapImage = null;

        super.unbind();
    }
}
