/*
 * Writes the file cache, the presenter and the image helper into ParameterSignatureFlagOnView's
 * package-private fields. The file cache goes into the field named fileHelper. Each setter is a
 * plain assignment, so a field stays unset until its matching call has run.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn;

import app.util.FileUploadCache;
import utils.ImageUtils;

/**
 * Static setters the view component uses to fill the flag-on signature view's fields.
 */
public abstract class SignatureFlagOnViewInjector {

    public static void injectFileUploadCache(ParameterSignatureFlagOnView instance, FileUploadCache value) {
        instance.fileHelper = value;
    }

    public static void injectPresenter(ParameterSignatureFlagOnView instance, SignatureFlagOnPresenter value) {
        instance.presenter = value;
    }

    public static void injectImageUtils(ParameterSignatureFlagOnView instance, ImageUtils value) {
        instance.imageUtils = value;
    }
}
