/*
 * Assigns an image view holder's presenter from outside the class through its package-private
 * field.
 */
package uk.co.elladex.carerapp.ui.showfile;

import app.analytics.InteractionListener;

public abstract class ImageViewHolderInjector {
    public static void injectPresenter(ImageViewHolder viewHolder, InteractionListener presenter) {
        viewHolder.presenter = presenter;
    }
}
