/*
 * RecyclerView holder that only wraps the given item view, adding no fields or binding logic.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
