/*
 * Callbacks fired when skin display is toggled on or off.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public interface SkinInstanceHeaderTopListener {

    void onShowToggled();

    void onHideToggled();
}
