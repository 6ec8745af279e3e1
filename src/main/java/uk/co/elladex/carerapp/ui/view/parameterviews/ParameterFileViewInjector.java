/*
 * Sets a file view's package-visible image loader and presenter fields directly; each setter only
 * assigns, so calling it again replaces the earlier object.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import imaging.ImageLoader2;

public abstract class ParameterFileViewInjector {

    public static void injectFileService(ParameterFileView target, ImageLoader2 loader) {
        target.imageLoader = loader;
    }

    public static void injectFileCallback(ParameterFileView target, ParameterFilePresenter callback) {
        target.presenter = callback;
    }

}
