/*
 * Immutable holder for a raw item list and a position.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.ViewGroup;

import java.util.List;

public class ServiceLogTableData {
    private final List items;
    /**
     * It is final and set to null here, so getParent always returns null.
     */
    private final ViewGroup parent = null;
    private final int position;

    public ServiceLogTableData(List items, int position) {
        this.items = items;
        this.position = position;
    }

    public List getItems() {
        return items;
    }

    public ViewGroup getParent() {
        return parent;
    }

    public int getPosition() {
        return position;
    }
}
