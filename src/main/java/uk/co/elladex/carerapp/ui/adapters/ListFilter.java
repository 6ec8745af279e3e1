/*
 * Filters a shared list of adapter items by a case-insensitive substring match on the text the
 * subclass returns from getItemText. performFiltering builds the matching list, or hands back the
 * whole source list when the query is empty. publishResults then copies that result into the list
 * the adapter shows, remembers the query and tells the adapter to redraw.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListFilter extends Filter {
    private final RecyclerView.Adapter adapter;
    /**
     * sourceItems and resultItems must be different list objects, because publishResults clears
     * resultItems before copying results.values, and on an empty query that value is sourceItems
     * itself.
     */
    private final List sourceItems;
    private final List resultItems;
    private CharSequence currentQuery;

    public ListFilter(RecyclerView.Adapter adapter, List sourceItems, List resultItems) {
        this.adapter = adapter;
        this.sourceItems = sourceItems;
        this.resultItems = resultItems;
        this.currentQuery = "";
    }

    public CharSequence getQuery() {
        return currentQuery;
    }

    protected abstract String getItemText(Object item);

    @Override
    protected FilterResults performFiltering(CharSequence filterText) {
        String query = filterText.toString().toLowerCase();
        FilterResults results = new FilterResults();
        if (query.toString().length() > 0) {
            List filtered = new ArrayList();
            for (Object item : sourceItems) {
                if (getItemText(item).toLowerCase().contains(query)) {
                    filtered.add(item);
                }
            }
            results.values = filtered;
            results.count = filtered.size();
        } else {
            results.values = sourceItems;
            results.count = sourceItems.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        currentQuery = constraint;
        resultItems.clear();
        if (results.values != null) {
            resultItems.addAll((Collection) results.values);
        }
        adapter.notifyDataSetChanged();
    }
}
