package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * What the skin instance viewer asks of its presenter: attach, search, filters, add and back.
 */
public interface SkinInstanceViewerContract {

    boolean canGoBack();

    void addInstance();

    /**
     * Must run before the other calls, since it supplies the view and search widget.
     */
    void attach(SkinInstanceView view, SkinInstanceViewerIntent parameters, MaterialSearchView searchView);

    void detach();

    void toggleFilters();

    void search(String query);

    void refresh();
}
