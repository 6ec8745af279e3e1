/*
 * Receives the tapped touch-map pixel colour with its side, and edit requests.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin;

public interface SkinPixelListener {

    void onPixelSelected(boolean frontSelected, int pixel);

    void onEditRequested();
}
