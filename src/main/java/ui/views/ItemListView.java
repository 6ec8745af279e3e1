/*
 * Callbacks for a one-text editing screen: showTitle gives the current value, showItems the
 * choices, and showEmptyState ends the screen after saving.
 */
package ui.views;

import java.util.Collection;

import base.ActivityHost;

/**
 * A screen that edits one text with a list of ready-made items to pick from: the text's current
 * value, the items, and the empty state shown once the text is saved.
 */
public interface ItemListView extends ActivityHost {

    /**
     * Shows the text's current value.
     */
    void showTitle(String previousValue);

    void showItems(Collection items);

    /**
     * Called once the text is saved; the screen is done.
     */
    void showEmptyState();
}
