/*
 * Feeds a RecyclerView with pictures plus an optional add-new placeholder. When addButtonAtEnd is
 * false, one shared placeholder model is kept as the last item while the list is below maxItems.
 * addItem inserts before it, or overwrites it once the list is full. When addButtonAtEnd is true,
 * no placeholder is added and items are simply appended. View types 0, 1 and 2 select the
 * placeholder, labelled-picture and plain-picture holders, and pictureMode switches between the
 * two picture holders.
 */
package app.photos

import adapter.AddNewViewHolder
import adapter.PictureViewHolder
import adapter.PictureWithLabelViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import picture.PictureModel
import uk.co.elladex.carerapp.R

class PhotoAdapter(
    private var items: MutableList<PictureModel> = mutableListOf(),
    private var maxItems: Double = 5.0,
    private var pictureMode: Boolean = false,
    private val addButtonAtEnd: Boolean = false,

    private val onAddNewClick: () -> Unit,
    private val onPictureClick: (PictureModel) -> Unit,
    private val onDeleteClick: (PictureModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * One shared instance serves every adapter, so contains finds any placeholder added here.
         */
        private val addNewItem = PictureModel(addNew = true)
    }

    init {
        addPlaceholderIfNeeded(addButtonAtEnd)
    }

    private fun addPlaceholderIfNeeded(atEnd: Boolean) {
        // Int size is compared with the Double limit: with maxItems 5.0 and three pictures, the
        // placeholder is appended, giving four items.
        if (items.size < maxItems && !items.contains(addNewItem) && !atEnd) {
            items.add(addNewItem)
        }
    }

    fun addItem(item: PictureModel) {
        if (addButtonAtEnd) {
            items.add(item)
        } else {
            // Assumes the last item is the placeholder: [p1, placeholder] becomes [p1, item,
            // placeholder], reported as an insert at 1.
            if (items.size < maxItems) {
                val placeholderObj = items[items.size - 1]
                items[items.size - 1] = item
                items.add(placeholderObj)

                val start = items.size - 2
                notifyItemInserted(start)
            } else {
                // When full, the placeholder is overwritten: maxItems 5 with [p1..p4, placeholder]
                // becomes [p1..p5], reported as a change at 4.
                items[items.size - 1] = item

                notifyItemChanged(items.size - 1)
            }
        }
    }

    fun removeItem(item: PictureModel) {
        val index = items.indexOf(item)
        items.removeAt(index)
        notifyItemRemoved(index)

        // The size before the placeholder check is where a re-added placeholder lands, so it is
        // reported as inserted there.
        val count = items.size
        addPlaceholderIfNeeded(addButtonAtEnd)
        if (items.size > count) notifyItemInserted(count)
    }

    fun clearItems() {
        items.clear()
        addPlaceholderIfNeeded(addButtonAtEnd)
        notifyDataSetChanged()
    }

    fun setItems(items: MutableList<PictureModel>) {
        this.items.clear()
        this.items.addAll(items)

        addPlaceholderIfNeeded(addButtonAtEnd)

        // The new list may be longer or shorter than the old one, so the whole data set is
        // reported as changed.
        notifyDataSetChanged()
    }

    fun setPictureMode(presentPhoto: Boolean) {
        pictureMode = presentPhoto

        // In placeholder mode the last item is the placeholder, so only the pictures are rebound:
        // three pictures plus a placeholder refresh positions 0 to 2.
        val c = if (addButtonAtEnd) items.size else items.size - 1
        notifyItemRangeChanged(0, c)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // These type numbers must match the cases in onCreateViewHolder and onBindViewHolder.
        return if (items[position].addNew && items.size <= maxItems) 0 else if (pictureMode) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> (holder as AddNewViewHolder).setClickListener()

            1 -> (holder as PictureWithLabelViewHolder).bind(items[position])

            2 -> (holder as PictureViewHolder).bind(items[position])

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.add_new_item_layout, parent, false)
                AddNewViewHolder(root, onAddNewClick)
            }
            1 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.picture_item_with_label_layout, parent, false)
                PictureWithLabelViewHolder(
                    root,
                    addButtonAtEnd,
                    onPictureClick,
                    onDeleteClick
                )
            }
            2 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.picture_item_layout, parent, false)
                PictureViewHolder(root, addButtonAtEnd, onPictureClick, onDeleteClick)
            }
            else -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.picture_item_layout, parent, false)
                PictureViewHolder(root, addButtonAtEnd, onPictureClick, onDeleteClick)
            }
        }
    }
}
