package uk.co.elladex.carerapp.ui.bodymap;

/**
 * Listener for pixel selection on a body map image.
 */
public interface BodyMapPixelListener {

    /**
     * Handles pixel selection. Pixel data is the color integer of the touched pixel.
     *
     * @param isFrontView Flag to indicate if front view was clicked.
     * @param rgbPixel Pixel color integer.
     */
    void onPixelSelected(boolean isFrontView, int rgbPixel);
}
