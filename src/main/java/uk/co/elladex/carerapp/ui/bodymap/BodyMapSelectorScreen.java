package uk.co.elladex.carerapp.ui.bodymap;

import app.ui.ActivityHost;

/**
 * Adds nothing beyond ActivityHost.
 */
public interface BodyMapSelectorScreen extends ActivityHost {
}
