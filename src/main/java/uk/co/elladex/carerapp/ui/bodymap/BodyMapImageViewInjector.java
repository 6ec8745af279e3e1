/*
 * Gives a body map image view its location index by assigning the package-visible field directly.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

public abstract class BodyMapImageViewInjector {

    public static void injectLocationHelper(BodyMapImageView view, BodyLocationIndex locationHelper) {
        view.bodyMapData = locationHelper;
    }
}
