/*
 * The row listing the values picked so far under a title, with a flag saying whether they may be
 * changed.
 */
package ui.multiselect.rows;

import java.util.List;

/**
 * The summary row at the top of the list, holding the values chosen so far.
 */
public class SelectedItemsRow extends SelectorRow {
    private final String title;
    private final List items;
    private final boolean editable;

    public SelectedItemsRow(int viewType, String title, List items, boolean editable) {
        super(viewType);
        this.title = title;
        // The list is kept as passed, not copied, so later changes to it show in this row.
        this.items = items;
        this.editable = editable;
    }

    public String getTitle() {
        return this.title;
    }

    public List getItems() {
        return this.items;
    }

    public boolean isEditable() {
        return this.editable;
    }
}
