package uk.co.elladex.carerapp.ui.instanceviewer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder is built with a null item view.
 */
public abstract class InstanceViewHolder extends RecyclerView.ViewHolder {
    public static final void bindViewHolder(InstanceViewHolder instanceViewHolder, InstanceTimelineModel timelineModel) {
        throw null;
    }

    protected InstanceViewHolder() {
        super(null);
    }

}
