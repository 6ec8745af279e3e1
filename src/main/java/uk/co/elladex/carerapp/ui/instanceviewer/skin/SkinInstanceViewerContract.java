package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Search handling for the skin instance viewer.
 */
public interface SkinInstanceViewerContract {

    boolean isSearchActive();

    void closeSearch();

    /**
     * Must run before the other search calls, since it supplies the view and search widget.
     */
    void attachSearch(SkinInstanceView view, SkinInstanceViewerIntent parameters, MaterialSearchView searchView);

    void showSearch();

    void hideSearch();

    void search(String query);

    void refresh();
}
