/*
 * Base RecyclerView adapter that keeps every loaded item in items and shows only filteredItems,
 * the subset matching the current search. Its ListFilter reads items and writes filteredItems,
 * matching against the text the subclass returns from getItemText. setItems reloads both lists and
 * then reapplies the last query, so a search stays in force across reloads.
 */
package uk.co.elladex.carerapp.ui.adapters;

import org.apache.commons.collections4.CollectionUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SearchableListAdapter extends RecyclerView.Adapter implements Filterable {
    protected final LayoutInflater inflater;
    protected final Context context;
    protected final List items;
    protected final List filteredItems;
    protected ListFilter filter;

    public SearchableListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = new ArrayList();
        this.filteredItems = new ArrayList();
        filter = new ListFilter(this, items, filteredItems) {
            @Override
            protected String getItemText(Object item) {
                return SearchableListAdapter.this.getItemText(item);
            }
        };
    }

    private void refreshFilter() {
        // Runs the filter synchronously on the calling thread, outside Filter.filter, with the
        // last published query; an empty query copies all items back.
        getFilter().publishResults(filter.getQuery(), getFilter().performFiltering(filter.getQuery()));
    }

    protected abstract String getItemText(Object item);


    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id
        return position;
    }

    public void setItems(Collection items) {
        this.items.clear();
        this.filteredItems.clear();
        // Null and empty input both take the else branch and leave both lists empty; the stored
        // query is kept for the next load.
        if (CollectionUtils.isNotEmpty(items)) {
            this.items.addAll(items);
            this.filteredItems.addAll(items);
            refreshFilter();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public ListFilter getFilter() {
        return filter;
    }
}
