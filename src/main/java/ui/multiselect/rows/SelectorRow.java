/*
 * Base of the multi-selector rows: the view type is fixed at construction, and subclasses add a
 * title, a list or a value.
 */
package ui.multiselect.rows;

import sorting.TypedValue;

/**
 * One row of the multi-selector list. The view type is 1 for the selected summary, 2 for the
 * favourites title, 3 for the all-items title and 4 for a choosable item.
 */
public abstract class SelectorRow implements TypedValue {
    private final int viewType;

    protected SelectorRow(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return this.viewType;
    }
}
