/*
 * Wraps a list of Relation items for a RecyclerView, rendering each row with a view holder and
 * deriving each item's text from the injected PersonLabelFormatter. Rows are inflated in
 * onCreateViewHolder, filled in onBindViewHolder via bindRelationViewHolder, and removeRelation
 * drops an item from both the items and filteredItems lists that the superclass holds.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;

public class ParameterPersonPickerSelectorListAdapter extends SearchableListAdapter {

    private ParameterPersonPickerSelectionListener listener;
    private final PersonLabelFormatter labelFormatter;

    public ParameterPersonPickerSelectorListAdapter(
            final Context context,
            final ParameterPersonPickerSelectionListener listener,
            final PersonLabelFormatter labelFormatter) {
        super(context);
        this.listener = listener;
        this.labelFormatter = labelFormatter;
    }

    @Override
    protected String getItemText(
            final Object object) {
        // Every item is assumed to be a Relation; any other type throws ClassCastException here.
        Relation relation = (Relation) object;
        return this.getRelationText(relation);
    }

    @Override
    public void setItems(final Collection items) {
        super.setItems(items);
    }

    protected String getRelationText(
            final Relation relation) {
        // getItemText routes through here, so an item's text comes from the same formatter that is
        // handed to each view holder.
        return labelFormatter.formatRelation(relation);
    }

    public void bindRelationViewHolder(
            final ParameterPersonPickerSelectorListViewHolder viewHolder,
            final int position) {
        Relation relation = (Relation) this.getItem(position);
        viewHolder.bindRelation(relation);
    }

    @Override
    public ParameterPersonPickerSelectorListViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {
        View rowView = inflater.inflate(R.layout.parameter_selector_person_picker_item, parent, false);
        // Every holder shares this adapter's listener and formatter instances.
        return new ParameterPersonPickerSelectorListViewHolder(rowView, listener, labelFormatter);
    }

    public void removeRelation(
            final Relation relation) {
        // The position is read before removal, because afterwards indexOf would return -1.
        int itemIndex = this.filteredItems.indexOf(relation);
        this.items.remove(relation);
        this.filteredItems.remove(relation);
        // A relation absent from filteredItems gives -1, so the lists shrink without any removal
        // notification.
        if (itemIndex >= 0) {
            notifyItemRemoved(itemIndex);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        this.bindRelationViewHolder((ParameterPersonPickerSelectorListViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after removeRelation every later item's id drops by one.
        return position;
    }
}
