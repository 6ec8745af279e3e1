package uk.co.elladex.carerapp.ui.bodymap;

import base.ActivityHost;

/**
 * Adds string lookup to ActivityHost, for naming the tapped body areas.
 */
public interface BodyMapSelectorScreen extends ActivityHost {

    String getString(int resId);
}
