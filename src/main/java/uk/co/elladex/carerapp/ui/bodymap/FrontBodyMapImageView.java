/*
 * Body map image view that supplies a fixed drawable resource to its base class. The one-argument
 * constructor passes false as the stub flag.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;

public class FrontBodyMapImageView extends BodyMapImageView {

    public FrontBodyMapImageView(Context context) {
        super(context, false);
    }

    public FrontBodyMapImageView(Context context, boolean stub) {
        super(context, stub);
    }

    @Override
    protected int getBodyImageRes() {
        return 2131230887;
    }
}
