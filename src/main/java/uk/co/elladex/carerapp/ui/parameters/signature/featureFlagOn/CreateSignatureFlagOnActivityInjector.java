/*
 * Assigns the controller and the file cache straight into CreateSignatureFlagOnActivity's
 * package-private fields, which is why this class sits in the same package. Each setter is a plain
 * field write with no check, so whatever is passed, null included, is what the activity then uses.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn;

import app.util.FileUploadCache;

/**
 * Static setters for the flag-on signing screen's package-private fields. They must run before
 * onCreate hands the screen to the controller.
 */
public abstract class CreateSignatureFlagOnActivityInjector {

    public static void injectHelper(CreateSignatureFlagOnActivity host, SignatureFlagOnController value) {
        host.helper = value;
    }

    public static void injectFileUploadCache(CreateSignatureFlagOnActivity host, FileUploadCache value) {
        host.fileUploadCache = value;
    }
}
