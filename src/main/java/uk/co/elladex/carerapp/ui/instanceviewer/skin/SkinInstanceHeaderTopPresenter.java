/*
 * Presenter for the skin header toggle, bound to its view and listener.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public interface SkinInstanceHeaderTopPresenter {

    void onHeaderClicked();

    void bind(SkinInstanceHeaderTopView view, SkinInstanceHeaderTopListener toggleShowBehaviour);
}
