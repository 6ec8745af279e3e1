/*
 * Presenter contract for the condition list: attach with the client intent, then refresh.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public interface BodyMapListPresenter {
    void refresh();

    void attachView(BodyMapListView view, ClientIntent intent);
}
