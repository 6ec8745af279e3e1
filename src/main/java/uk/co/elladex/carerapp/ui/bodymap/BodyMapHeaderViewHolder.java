package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder is built with the item view its subclass passes.
 */
public abstract class BodyMapHeaderViewHolder extends RecyclerView.ViewHolder {
    protected BodyMapHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
