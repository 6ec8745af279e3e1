/*
 * Sets the two injected dependencies of CameraActivity by writing its package-private fields
 * directly, so it must stay in the same package.
 */
package uk.co.elladex.carerapp.ui.camera;

import app.analytics.InteractionListener;
import app.util.FileUploadCache;

public abstract class CameraActivityInjector {

    public static void injectErrorHandler(CameraActivity host,
                                          InteractionListener value) {
        host.errorHandler = value;
    }

    public static void injectFileStore(CameraActivity host,
                                          FileUploadCache value) {
        host.fileStore = value;
    }

}
