/*
 * RecyclerView adapter with four row kinds, numbered 1 to 4: a header holding the current
 * selection, two fixed-text rows and choice rows. onCreateViewHolder gives each kind its layout
 * and a view holder, all of which share the callback and formatter. getItemCount and
 * getItemViewType read the inherited items list, while onBindViewHolder reads the items2 copy made
 * in setItems. Any view type outside 1 to 4 throws IllegalArgumentException in each of the three
 * switches.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.multiselect.rows.SelectedItemsRow;
import ui.multiselect.rows.SelectorItemRow;
import ui.multiselect.rows.SelectorRow;

import ui.multiselect.ChoiceViewHolder;
import ui.multiselect.SelectionListener;
import ui.multiselect.TextViewHolder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorHeaderViewHolder;

import app.forms.ParameterValueFormatter;

/**
 * Recycler list of headers, text rows and choices; the view type is read from each SelectorRow's
 * getViewType().
 */
public class MultiSelectAdapter extends SearchableListAdapter
{
    /**
     * Passed only to header and choice view holders when they are created.
     */
    private final ParameterValueFormatter handler;
    private List items2;
    /**
     * Read only in onCreateViewHolder, when a header holder is built.
     */
    private boolean showHeader;
    private SelectionListener callback;

    public MultiSelectAdapter(Context context, SelectionListener callback, boolean showHeader, ParameterValueFormatter handler) {
        super(context);

        this.callback = callback;
        this.showHeader = showHeader;
        this.handler = handler;
    }

    @Override
    protected String getItemText(Object item) {
        return getTitle((SelectorRow) item);
    }

    @Override
    public void setItems(Collection items) {
        super.setItems(items);
        // Copies the element references into a new list, so later changes to the passed collection
        // do not reach items2.
        this.items2 = new ArrayList<>();
        this.items2.addAll(items);
    }

    protected String getTitle(SelectorRow listItem) {
        // SelectedItemsRow is checked before SelectorItemRow, so it wins for any row that is both.
        if (listItem instanceof SelectedItemsRow) {
            return ((SelectedItemsRow) listItem).getTitle();

        } else if (listItem instanceof SelectorItemRow) {
            return ((SelectorItemRow) listItem).getValue();
        }

        return null;
    }

    /**
     * Affects only header holders created later; existing holders keep the value they were built
     * with, and no refresh is triggered.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    // Item types: 1 = header, 2 and 3 = text rows, 4 = choice
    @Override
    public int getItemViewType(int position) {
        // Each valid view type maps to itself, so a new row kind needs a case here, in
        // onCreateViewHolder and in onBindViewHolder.
        switch (((SelectorRow) items.get(position)).getViewType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        throw new IllegalArgumentException("wrong type");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        SelectorRow item = (SelectorRow) this.items2.get(pos);

        // A null row skips binding, so the holder keeps whatever a previous row left in it.
        if (item != null) {
            switch (item.getViewType()) {
                case 1:
                    // A type 1 row must be a SelectedItemsRow, or this cast throws.
                    SelectedItemsRow headerItem = (SelectedItemsRow) item;
                    ((MultiSelectorHeaderViewHolder)viewHolder).setItems(headerItem.getItems(), headerItem.isEditable());
                    break;

                case 2:
                    ((TextViewHolder)viewHolder).bindText(context.getString(R.string.multisearch_search));
                    break;

                case 4:
                    ((ChoiceViewHolder)viewHolder).bind(((SelectorItemRow) item).getValue());
                    break;

                case 3:
                    ((TextViewHolder)viewHolder).bindText(context.getString(R.string.multisearch_no_items));
                    break;

                default:
                    throw new IllegalArgumentException("wrong type");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.multisearch_selection, parent, false);
                viewHolder = new MultiSelectorHeaderViewHolder(view, callback, showHeader, handler);

                break;

            case 2:
            case 3:
                view = inflater.inflate(R.layout.multisearch_text, parent, false);
                viewHolder = new TextViewHolder(view, callback);

                break;

            case 4:
                // Unlike the other cases, this one inflates with an inflater taken from the
                // parent's context instead of the adapter's field.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.multisearch_option, parent, false);
                viewHolder = new ChoiceViewHolder(view, callback, handler);

                break;

            default:
                throw new IllegalArgumentException("wrong type");
        }
        return viewHolder;
    }
}
