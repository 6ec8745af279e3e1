/*
 * Puts a decoded signature bitmap on a SignatureView; ParameterSignatureView calls it after
 * rendering a stored signature.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import android.graphics.Bitmap;

public interface SignatureBitmapHandler {
    void display(SignatureView view, Bitmap bitmap);
}
