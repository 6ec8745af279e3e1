/*
 * Stores the view it is given and, for a non-null bitmap, sets the image, shows the signed-by line
 * and hides the sign controls. A null bitmap leaves the view unchanged.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import android.graphics.Bitmap;

public class SignatureBitmapPresenter implements SignatureBitmapHandler {
    /**
     * Holds the view from the last display call; showBitmap needs display to have run first so
     * that this is set.
     */
    private SignatureView view;

    @Override public void display(SignatureView view, Bitmap bitmap) {
        this.view = view;
        showBitmap(bitmap);
    }

    public void showBitmap(Bitmap bitmap) {
        if(bitmap != null) {
            view.setImageBitmap(bitmap);
            view.showSignedBy();
            view.hideSignatureControls();
        }
    }
}
