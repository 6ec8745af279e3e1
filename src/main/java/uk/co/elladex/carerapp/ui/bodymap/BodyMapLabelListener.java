package uk.co.elladex.carerapp.ui.bodymap;

/**
 * Listener for selected body map locations.
 */
public interface BodyMapLabelListener {

    /**
     * Handles label selection.
     *
     * @param location Selected location.
     */
    void onLabelSelected(String location);
}
