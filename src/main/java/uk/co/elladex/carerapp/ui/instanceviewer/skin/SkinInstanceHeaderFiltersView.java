/*
 * Calls the filters presenter makes on the header: fill both spinners, show the all count, set
 * titles and mark a tab.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import java.util.ArrayList;
import java.util.List;

public interface SkinInstanceHeaderFiltersView {

    void showStateFilters(List stateFilters);

    void showAllCount(long size);

    void selectFrontTab();

    void selectBackTab();

    void setBackTitle();

    void showSubTypeFilters(ArrayList subtypeFilters);

    void setFrontTitle();

    void selectAllTab();
}
