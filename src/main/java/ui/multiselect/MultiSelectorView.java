/*
 * The display the presenter drives: it receives the initial rows, later row updates with changed
 * positions, and the removal of a single value.
 */
package ui.multiselect;

import base.ActivityHost;

import java.util.List;

import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.model.MultiSelectorDataTypes;

public interface MultiSelectorView extends ActivityHost {
    void updateItems(List<Integer> list, List<MultiSelectorDataTypes> list2, boolean z2);

    void removeItem(String str);

    void showInitialItems(List<MultiSelectorDataTypes> list);
}
