/*
 * Keeps the row list for a multi-select picker. Row 0 summarises the selection. After it come an
 * optional favourites title (type 2) with COMMON items (type 4), and then an all-items title (type
 * 3) with ALL items. init builds the rows from three lists and must run first, since every later
 * call reads rows and view. onSelect takes the picked value's rows out, onDeselect puts the value
 * back into its sections, and filter narrows or restores the rows by text. After each change the
 * view gets the new list.
 */
package ui.multiselect;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import sorting.TypedValueComparator;

import ui.multiselect.rows.SelectedItemsRow;
import ui.multiselect.rows.SelectorItemRow;
import ui.multiselect.rows.SelectorRow;

import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.model.MultiSelectorDataTypes;

import app.forms.StringUtils;

public class MultiSelectorPresenter implements SelectionListener {
    private MultiSelectorView view;
    /**
     * Public, but set by init.
     */
    public boolean singleSelection;
    private ArrayList allItems = new ArrayList();
    private ArrayList favouriteItems = new ArrayList();
    private ArrayList selectedItems = new ArrayList();
    /**
     * This list belongs to the presenter and is filled from the favourites in init. onDeselect
     * checks it to decide whether a value returns to the favourites section.
     */
    private final ArrayList favouriteSet = new ArrayList<>();
    private List rows;
    /**
     * The unfiltered rows. After buildRows, and after an empty filter, this is the same list
     * object as rows, so edits made through rows also change allRows.
     */
    private List allRows;
    /**
     * Indexes removed by the latest onSelect, passed to updateItems.
     */
    private List changedPositions = new ArrayList();
    /**
     * Only stored and returned here.
     */
    private int selectionLimit;

    private void buildRows() {
        this.rows = new ArrayList<>();
        this.allRows = new ArrayList<>();
        this.rows.add(new SelectedItemsRow(1, "", this.selectedItems, this.singleSelection));
        if (!hasNoFavourites()) {
            // The title is added whenever favourites exist, even if every favourite is already
            // selected. Selected values are skipped in both sections.
            this.rows.add(new SelectorItemRow(2, "", MultiSelectorDataTypes.TITLE));
            Iterator it = this.favouriteItems.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (!isSelected(str)) {
                    this.rows.add(new SelectorItemRow(4, str, MultiSelectorDataTypes.COMMON));
                }
            }
        }
        if (!hasNoAllItems()) {
            this.rows.add(new SelectorItemRow(3, "", MultiSelectorDataTypes.TITLE));
            Iterator it2 = this.allItems.iterator();
            while (it2.hasNext()) {
                String str2 = (String) it2.next();
                if (!isSelected(str2)) {
                    this.rows.add(new SelectorItemRow(4, str2, MultiSelectorDataTypes.ALL));
                }
            }
        }
        // Each section is sorted on its own, below its title, as onDeselect keeps them.
        Integer allTitleIndex = findAllTitleIndex();
        // For example, [summary, favTitle, a, b, allTitle, c] gives split 4, so ranges 1..4 and
        // 4..6 are sorted apart. With no all-items title, everything after row 0 is one range.
        int split = allTitleIndex == null ? this.rows.size() : allTitleIndex.intValue();
        Collections.sort(this.rows.subList(1, split), new TypedValueComparator());
        Collections.sort(this.rows.subList(split, this.rows.size()), new TypedValueComparator());
        // Aliases the two fields rather than copying the list.
        this.allRows = this.rows;
    }

    private Integer findAllTitleIndex() {
        for (int i = 0; i < this.rows.size(); i++) {
            // A linear scan returns the first row of type 3, or null when there is none.
            if (((SelectorRow) this.rows.get(i)).getViewType() == 3) {
                return Integer.valueOf(i);
            }
        }
        return null;
    }

    private boolean hasNoAllItems() {
        return this.allItems.isEmpty();
    }

    private boolean hasNoFavourites() {
        return this.favouriteItems.isEmpty();
    }

    private boolean isSelected(String str) {
        return this.selectedItems.contains(str);
    }

    @Override
    public void onDeselect(String str) {
        // Removes only the first occurrence.
        this.selectedItems.remove(str);
        this.rows.set(0, new SelectedItemsRow(1, "", this.selectedItems, this.singleSelection));
        Integer findAllTitleIndex = findAllTitleIndex();
        if (findAllTitleIndex != null) {
            // subList is a view of rows. Adding to it appends at the end of rows, and sorting it
            // reorders only the rows after the all-items title. The value always goes back to the
            // all-items section when that title exists.
            List subList = this.rows.subList(findAllTitleIndex.intValue() + 1, this.rows.size());
            subList.add(new SelectorItemRow(4, str, MultiSelectorDataTypes.ALL));
            // Adding after the title does not move it, so this index still holds.
            Integer integer2 = findAllTitleIndex();
            Collections.sort(subList, new TypedValueComparator());
            if (this.favouriteSet.contains(str)) {
                if (hasFavouriteSection()) {
                    // Inserting at index 1 moves the all-items title down by one, so its index is
                    // looked up again.
                    this.rows.add(1, new SelectorItemRow(2, "", MultiSelectorDataTypes.TITLE));
                    integer2 = findAllTitleIndex();
                }
                // This adds just before the all-items title.
                this.rows.subList(1, integer2).add(new SelectorItemRow(4, str, MultiSelectorDataTypes.COMMON));
                Integer integer = findAllTitleIndex();
                // Sorts the rows from index 2, below the favourites title, up to the all-items
                // title.
                Collections.sort(this.rows.subList(2, integer.intValue()), new TypedValueComparator());
            }
        } else if (this.favouriteSet.contains(str)) {
            // Without an all-items title the value goes back under the favourites title only.
            if (this.rows.size() < 2) {
                // A size under 2 means only the summary row is left, so the title is put back
                // first.
                this.rows.add(1, new SelectorItemRow(2, "", MultiSelectorDataTypes.TITLE));
            }
            this.rows.add(new SelectorItemRow(4, str, MultiSelectorDataTypes.COMMON));
            Collections.sort(this.rows.subList(2, this.rows.size()), new TypedValueComparator());
        }
        // No positions are passed, so the view takes the whole list.
        this.view.updateItems(new ArrayList(), this.rows, true);
    }

    @Override
    public void onSelect(String str) {
        // A repeat pick changes nothing and sends no update.
        if (this.selectedItems.contains(str)) {
            return;
        }
        this.changedPositions = new ArrayList();
        if (this.singleSelection && this.selectedItems.size() > 0) {
            // In single-selection mode the view is asked to remove the earlier pick before the new
            // one is added.
            this.view.removeItem((String) this.selectedItems.get(0));
        }
        this.selectedItems.add(str);
        for (int i = 0; i < this.rows.size(); i++) {
            // Each row removed for the value records the index it held when it was removed. A
            // value listed in both sections gives two entries.
            if ((this.rows.get(i) instanceof SelectorItemRow) && ((SelectorItemRow) this.rows.get(i)).getValue().equals(str)) {
                List list = this.rows;
                list.remove(list.get(i));
                this.changedPositions.add(Integer.valueOf(i));
            }
        }
        // This branch runs when the favourites title sits at index 1 with no item after it, and
        // the title is removed.
        if (hasFavouriteSection() && ((SelectorRow) this.rows.get(1)).getViewType() == 2) {
            List list2 = this.rows;
            list2.remove(list2.get(1));
        }
        // The summary is rebuilt so that it shows the updated selection.
        this.rows.set(0, new SelectedItemsRow(1, "", this.selectedItems, this.singleSelection));
        this.view.updateItems(this.changedPositions, this.rows, true);
    }

    public ArrayList getSelectedItems() {
        return this.selectedItems;
    }

    public int getSelectionLimit() {
        return this.selectionLimit;
    }

    public void init(MultiSelectorView multiSelectorView, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, boolean z) {
        this.view = multiSelectorView;
        // The caller's lists are stored as they are, so picks and removals change the caller's
        // selected list too, and getSelectedItems returns that same list.
        this.selectedItems = arrayList;
        this.favouriteItems = arrayList2;
        this.allItems = arrayList3;
        this.singleSelection = z;
        // Skipped when the favourites list is null or empty.
        if (CollectionUtils.isNotEmpty(arrayList2)) {
            this.favouriteSet.addAll(arrayList2);
        }
        buildRows();
        multiSelectorView.showInitialItems(this.rows);
    }

    // True when the favourites title is missing or has no items under it.
    public boolean hasFavouriteSection() {
        // Reads index 1 directly, so rows must hold at least two entries.
        return ((SelectorRow) this.rows.get(1)).getViewType() != 2 || this.rows.size() < 3 || ((SelectorRow) this.rows.get(2)).getViewType() == 3;
    }

    public void filter(String str) {
        List<SelectorRow> list = new ArrayList<>();
        // Text that is non-empty and not blank narrows the rows. An item row stays when its value
        // contains the text, ignoring case in the default locale. For example, "an" keeps
        // "Banana".
        if (!str.isEmpty() && !StringUtils.isBlankText(str)) {
            for (SelectorRow row : (List<SelectorRow>) this.allRows) {
                int type = row.getViewType();
                // The summary and both titles are kept even when no item under them matches.
                if (type == 1 || type == 2 || type == 3) {
                    list.add(row);
                } else if (type == 4 && (row instanceof SelectorItemRow) && ((SelectorItemRow) row).getValue().toLowerCase().contains(str.toLowerCase())) {
                    list.add(row);
                }
            }
        } else {
            // Empty or blank text restores allRows. Rows picked while a filter was active were
            // removed only from the separate filtered list, so they are pruned from allRows here.
            Iterator it = this.allRows.iterator();
            while (it.hasNext()) {
                SelectorRow row = (SelectorRow) it.next();
                if (row.getViewType() == 4 && (row instanceof SelectorItemRow) && isSelected(((SelectorItemRow) row).getValue())) {
                    it.remove();
                }
            }
            // A favourites title with no item after it is dropped.
            if (this.allRows.size() > 1 && ((SelectorRow) this.allRows.get(1)).getViewType() == 2
                    && (this.allRows.size() < 3 || ((SelectorRow) this.allRows.get(2)).getViewType() == 3)) {
                this.allRows.remove(1);
            }
            this.allRows.set(0, new SelectedItemsRow(1, "", this.selectedItems, this.singleSelection));
            list = this.allRows;
        }
        this.rows = list;
        // Unlike onSelect and onDeselect, this passes false to updateItems.
        this.view.updateItems(new ArrayList(), this.rows, false);
    }

    public void setSelectionLimit(int i) {
        this.selectionLimit = i;
    }
}
