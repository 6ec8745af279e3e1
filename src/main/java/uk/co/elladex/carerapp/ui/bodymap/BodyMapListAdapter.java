/*
 * Lists skin conditions, one row each. Each row pairs a condition with the location the index
 * resolves for it at the same position.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

import app.forms.Scheduler;

public class BodyMapListAdapter extends BodyMapBaseAdapter {
    /**
     * Holds the displayed conditions, aligned by index with items. It is null until setData runs,
     * so getItemCount depends on setData having been called first.
     */
    private ArrayList conditions;

    public BodyMapListAdapter(Context context, Scheduler uiExecutor, BodyLocationIndex locationHelper) {
        super(context, uiExecutor, locationHelper);
    }

    /**
     * Assumes conditions and items have the same length and order. setData builds items from this
     * same list, which keeps them aligned.
     */
    public void bindHolder(BodyMapListViewHolder holder, int i) {
        SkinCondition condition = (SkinCondition) conditions.get(i);
        SkinConditionLocation location = (SkinConditionLocation) items.get(i);
        holder.bind(view, condition, location);
    }

    @Override
    public BodyMapListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = inflater.inflate(2131558474, parent, false);
        return new BodyMapListViewHolder(viewItem, null);
    }

    public void setData(ArrayList activeConditions, ArrayList conditions) {
        // Clears the index's seen keys, then resolves the active conditions and discards the
        // result. That call is made only for what it changes inside the index, and the displayed
        // list is resolved afterwards against that changed state, so the order of these three
        // calls matters.
        locationHelper.clearSeenKeys();
        locationHelper.resolveConditions(activeConditions);
        // setData sends no change notice itself. After a load, BodyMapListPresenterImpl follows it
        // with notifyDataChanged.
        this.conditions = conditions;
        items = locationHelper.resolveConditions(conditions);
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BodyMapListViewHolder) holder, position);
    }
}
