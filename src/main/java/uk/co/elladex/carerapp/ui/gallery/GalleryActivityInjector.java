/*
 * Static setters that place a given adapter or presenter into GalleryActivity's package-private
 * fields, overwriting any earlier value.
 */
package uk.co.elladex.carerapp.ui.gallery;

import gallery.GalleryPresenter;

public abstract class GalleryActivityInjector {
    public static void injectAdapter(GalleryActivity activity, GalleryAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void injectPresenter(GalleryActivity activity, GalleryPresenter presenter) {
        activity.presenter = presenter;
    }
}
