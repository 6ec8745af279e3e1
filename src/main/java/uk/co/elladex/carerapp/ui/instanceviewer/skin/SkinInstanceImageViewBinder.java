/*
 * Gives the skin image view its body location index by writing the field directly, ahead of any
 * use that needs it.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

public abstract class SkinInstanceImageViewBinder {
    public static void bindLocationStore(SkinInstanceImageView skinImage, BodyLocationIndex instanceLocationHelper) {
        skinImage.locationHelper = instanceLocationHelper;
    }
}
