/*
 * State shared by the skin header rows: the skin name, the chosen state and sub-type filters, and
 * the lists they come from.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import java.util.ArrayList;
import java.util.List;

public interface SkinInstanceHeaderDataSource {

    void setStateFilter(String state);

    ArrayList getSubTypeFilters();

    void setSubTypeFilter(String subTypeSelected);

    List getDisplayStates();

    String getSkinName();

    ArrayList getStateFilters();

    void setSkinName(String skinName);
}
