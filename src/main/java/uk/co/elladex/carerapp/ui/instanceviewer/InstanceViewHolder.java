package uk.co.elladex.carerapp.ui.instanceviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder is built with the item view its subclass passes.
 */
public abstract class InstanceViewHolder extends RecyclerView.ViewHolder {
    public static final void bindViewHolder(InstanceViewHolder instanceViewHolder, InstanceTimelineModel timelineModel) {
        throw null;
    }

    protected InstanceViewHolder(View itemView) {
        super(itemView);
    }

}
