/*
 * Body map image view that supplies the front body drawable. The one-argument constructor passes
 * false for isRotated.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class FrontBodyMapView extends BodyMapImageView {

    public FrontBodyMapView(Context context) {
        this(context, false);
    }

    public FrontBodyMapView(Context context, boolean isRotated) {
        super(context, isRotated);
    }

    @Override
    protected int getBodyImageRes() {
        return R.drawable.hd_human_body_front;
    }
}
