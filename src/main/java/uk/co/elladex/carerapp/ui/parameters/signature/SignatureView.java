/*
 * Operations SignatureBitmapPresenter uses to set a signature image, show the signed-by line and
 * hide the sign controls.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import android.graphics.Bitmap;

public interface SignatureView {
    void showSignedBy();
    void hideSignatureControls();

    void setImageBitmap(Bitmap bitmap);
}
