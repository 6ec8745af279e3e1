/*
 * The two visual states of the skin header toggle row.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public interface SkinInstanceHeaderTopView {

    void showInactive();

    void showActive();
}
