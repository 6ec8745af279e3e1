package uk.co.elladex.carerapp.ui.bodymap;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The super call passes a null item view.
 */
public abstract class BodyMapHeaderViewHolder extends RecyclerView.ViewHolder {
    protected BodyMapHeaderViewHolder() {
        super(null);
    }
}
