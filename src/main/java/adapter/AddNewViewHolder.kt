/*
 * Holds the cell for adding a new picture; once setClickListener is called, a tap anywhere on the
 * cell invokes the supplied callback.
 */
package adapter

import callback.AddNewClickListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View Holder for New Picture Item
 */
class AddNewViewHolder(
    itemView: View,
    private val onAddNewClick: AddNewClickListener,
) : RecyclerView.ViewHolder(itemView) {

    fun setClickListener() {
        itemView.setOnClickListener {
            onAddNewClick()
        }
    }
}
