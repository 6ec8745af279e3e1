/*
 * Provides the shared machinery for grouped popup menus. Subclasses supply a two-dimensional item
 * array from createItems, and ensureInitialized turns it into a PopupMenuAdapter and a modal
 * ListPopupWindow. The adapter shows one flat list, so on a click findGroupPosition maps the
 * position back to a group and offset. The tick rules then update the items, and the listener
 * receives the adapter's item at that position. setListener should be called before the menu is
 * shown, since every click calls the listener.
 */
package app.popupmenu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.util.Pair;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.menu.PopupMenuAdapter;

import watchers.ActionListener;

public abstract class BasePopupMenu {
    protected final Context context;
    private final boolean singleSelect;
    private ListPopupWindow popupWindow;
    protected PopupMenuItem[][] items;
    protected PopupMenuAdapter adapter;
    protected ActionListener listener;

    protected BasePopupMenu(Context context, boolean singleSelect) {
        this.context = context;
        // Options menus build their items, adapter and window during construction; other menus
        // wait until ensureInitialized runs, for example from showAt.
        if (this instanceof OptionsPopupMenu) {
            ensureInitialized();
        }
        this.singleSelect = singleSelect;
    }

    protected BasePopupMenu(Context context) {
        this(context, true);
    }

    /**
     * Groups come in display order, and their sizes set the flat position ranges that
     * findGroupPosition walks.
     */
    abstract PopupMenuItem[][] createItems();

    private void clearGroup(int index) {
        for (int i = 0; i < items[index].length; i++) {
            items[index][i].setChecked(false);
        }
    }

    /**
     * Unticks only the items flagged as exclusive, in every group, and leaves ordinary ticks
     * untouched.
     */
    private void clearSingleSelections () {
        for (int i = 0; i < items.length; i++) {
            for (int j = 0; j < items[i].length; j++) {
                if (items[i][j].isOnlySelectedOne()) {
                    items[i][j].setChecked(false);
                }
            }
        }
    }

    /**
     * The position is the flat adapter index. Example with group sizes 1, 2 and 2: position 3
     * falls in group 2, which starts at 3, so the offset is 0.
     */
    private void handleItemSelected (int position) {
        Pair<Integer, Integer> indexed = findGroupPosition(position);
        int nowGroupIndex = indexed.first;
        int nowGroupStartOn = indexed.second;

        PopupMenuItem[] nowGroup = items[nowGroupIndex];
        int nowGroupPositionOn = position - nowGroupStartOn;
        PopupMenuItem item = nowGroup[nowGroupPositionOn];

        if (item.isOnlySelectedOne()) {
            // if this item should be unique, no matter whether it's sticky or not, clear tick for all groups and tick this item
            clearAllGroups();
            item.setChecked(true);
        } else {
            // Read before the group is cleared so that multi-select mode can tell whether this
            // click should untick the item.
            boolean wasChecked = item.isChecked();

            // clear tick for single select
            clearSingleSelections();

            // clear tick for this group
            clearGroup(nowGroupIndex);

            applyChecked(item, wasChecked);
        }

        // Runs in both branches, after the new tick is set, so a ticked ordinary item can bring
        // the highlighted items after it along.
        selectTail(item, items[nowGroupIndex], nowGroupPositionOn);
    }

    private void selectTail(PopupMenuItem item, PopupMenuItem[] group, int nowGroupPositionOn) {
        // a checked non-highlighted item also checks the highlighted items directly after it
        if (!item.isHighlighted() && item.isChecked()) {
            for (int i = nowGroupPositionOn + 1; i < group.length; i ++) {
                PopupMenuItem targetI = group[i];
                // Stops at the first item that is not highlighted. Example: in [A, H1, H2, B, H3],
                // ticking A also ticks H1 and H2 but not H3.
                if (!targetI.isHighlighted()) break;

                targetI.setChecked(true);
            }
        }
    }

    /**
     * Runs after the item's group has been cleared, so in multi-select mode a second click on a
     * ticked item leaves the whole group unticked.
     */
    private void applyChecked(PopupMenuItem item, boolean wasChecked) {
        if (singleSelect) {
            // no toggling in single select mode
            item.setChecked(true);
        } else if (wasChecked) {
            // toggle
            item.setChecked(false);
        } else {
            // make the tick
            item.setChecked(true);
        }
    }

    /**
     * Requires items to be set first; ensureInitialized calls createItems just before this.
     */
    protected void buildAdapter() {
        PopupMenuAdapter adapter = new PopupMenuAdapter(context);
        adapter.setItems(items);
        this.adapter = adapter;
    }

    /**
     * Builds an item with no icon and a label from a string resource; when shouldBeTheOnlySelected
     * is true, a click on it clears every group.
     */
    protected PopupMenuItem createFlaggedItem(@StringRes int labelId, Object value, boolean isChecked, boolean shouldBeTheOnlySelected) {
        return new PopupMenuItem(null, labelId, value, isChecked, shouldBeTheOnlySelected);
    }

    protected PopupMenuItem createLabelItem (@StringRes int labelId, Object value, boolean isChecked) {
        return createFlaggedItem(labelId, value, isChecked, false);
    }

    protected PopupMenuItem createIconItem (@DrawableRes int iconId, @StringRes int labelId, Object value, boolean isChecked) {
        return new PopupMenuItem(iconId, labelId, value, isChecked, false);
    }

    /**
     * Same as createFlaggedItem, but the label is literal text, so the item's labelId stays 0.
     */
    protected PopupMenuItem createTextItem (String labelText, Object value, boolean isChecked, boolean shouldBeTheOnlySelected) {
        return new PopupMenuItem(null, labelText, value, isChecked, shouldBeTheOnlySelected);
    }

    /**
     * A text item that is never exclusive and is marked sticky.
     */
    protected PopupMenuItem createLabeledItem (String labelText, Object value, boolean isChecked) {
        PopupMenuItem item = new PopupMenuItem(null, labelText, value, isChecked, false);
        item.setSticky(true);
        return item;
    }

    /**
     * Requires the adapter to be built first, since it is attached to the window here.
     */
    protected void initPopupWindow() {
        ListPopupWindow popupWindow = createPopupWindow();
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(createItemClickListener());
        this.popupWindow = popupWindow;
    }

    private ListPopupWindow createPopupWindow() {
        ListPopupWindow window = new ListPopupWindow(context);
        window.setModal(true);
        window.setWidth(context.getResources().getDimensionPixelOffset(R.dimen.popup_menu_width));
        return window;
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        // Dismisses the window first, then updates the ticks, then hands the adapter's item at the
        // clicked position to the listener.
        return (adapterView, view, position, l) -> {
            popupWindow.dismiss();

            handleItemSelected(position);
            listener.onAction(adapter.getItem(position));
        };
    }

    /**
     * Adds up group sizes until the position falls inside one, then returns that group's index and
     * its flat start. A position at or beyond the total count gives group 0 with the total count
     * as its start.
     */
    private Pair<Integer, Integer> findGroupPosition (int position) {
        int startOn = 0;

        for (int i = 0; i < items.length; i ++) {
            PopupMenuItem[] group = items[i];
            if (position < startOn + group.length) {
                return new Pair<>(i, startOn);
            }
            startOn += group.length;
        }

        return new Pair<>(0, startOn);
    }

    /**
     * A null adapter marks the menu as unbuilt, so this builds everything once; later calls do not
     * recreate the items.
     */
    public void ensureInitialized() {
        if (null == adapter) {
            this.items = createItems();
            buildAdapter();
            initPopupWindow();
        }
    }



    /**
     * Scans the groups in order and returns the label resource of the first item whose value
     * equals the argument, or 0 when none matches. The argument must not be null. Items built from
     * text return 0.
     */
    public @StringRes int getIdForValue(Object value) {
        for (PopupMenuItem[] s: items) {
            for (PopupMenuItem item : s) {
                if (value.equals(item.getValue())) {
                    return item.getLabelId();
                }
            }
        }
        return 0;
    }

    public PopupMenuItem[] getCheckedItems () {
        return adapter.getCheckedItems();
    }

    public Integer[] getSelectedIds() {
        return adapter.getSelectedIds();
    }

    /**
     * Each Integer is unboxed for the comparison, so ids are matched by numeric value.
     */
    public boolean isSelectedId(int id) {
        Integer[] ids = getSelectedIds();
        for (Integer integer : ids) {
            if (integer == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ticks every item whose value equals the argument and unticks all the rest, ignoring groups
     * and exclusive flags. It requires items to exist and a non-null argument.
     */
    public void setSelectedValue(Object value) {
        for (PopupMenuItem[] s: items) {
            for (PopupMenuItem item : s) {
                item.setChecked(value.equals(item.getValue()));
            }
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void show(View anchorView) {
        showAt(anchorView, false);
    }

    /**
     * Builds the menu on first use. With alignEnd the popup is shifted toward the anchor's far
     * side. Example: an anchor 300 px wide and a popup 200 px wide give an offset of 300 − 200 −
     * 22 = 78.
     */
    public void showAt(View anchorView, boolean alignEnd) {
        ensureInitialized();

        popupWindow.setAnchorView(anchorView);
        if (alignEnd) {
            popupWindow.setHorizontalOffset(anchorView.getWidth() - popupWindow.getWidth() - 22);
        }
        popupWindow.show();
    }

    /**
     * Unticks every item in every group, leaving only the item that handleItemSelected then ticks.
     */
    private void clearAllGroups () {
        for (int i = 0; i < items.length; i ++) {
            clearGroup(i);
        }
    }

}
