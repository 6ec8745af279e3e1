/*
 * Stores the given ImageLoader2 in a RoundedImageWithBorder's imageLoader field, overwriting any
 * previous one.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import imaging.ImageLoader2;

public abstract class RoundedImageWithBorderInjector {

    public static void inject(RoundedImageWithBorder view, ImageLoader2 imageLoader) {
        view.imageLoader = imageLoader;
    }
}
