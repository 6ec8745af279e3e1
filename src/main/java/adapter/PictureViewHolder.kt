/*
 * Shows one picture in a cell. Glide loads the decoded thumbnail and shows a placeholder until it
 * is ready. Taps on the whole cell and on the delete icon call the two callbacks with the bound
 * model.
 */
package adapter

import callback.ItemClickListener
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import picture.PictureModel
import uk.co.elladex.carerapp.R

/**
 * View Holder for Picture RecyclerView
 */
class PictureViewHolder(
    itemView: View,
    private val hideDelete: Boolean,
    private val onPictureClick: ItemClickListener,
    private val onDeleteClick: ItemClickListener,
) : RecyclerView.ViewHolder(itemView) {

    private val pictureImageView: AppCompatImageView = itemView.findViewById(R.id.pictureImgv)
    private val deleteImageView: AppCompatImageView = itemView.findViewById(R.id.deleteImgv)

    fun bind(data: PictureModel) {
        Glide.with(pictureImageView.context)
            .asBitmap()
            .load(data.decodeThumbnail())
            .placeholder(R.drawable.x_24px)
            .into(pictureImageView)

        // This listener is reset on each bind, so a recycled holder passes the model it now shows
        // rather than an earlier one.
        itemView.setOnClickListener { onPictureClick(data) }
        // hideDelete is fixed for the holder's lifetime, so every bind takes the same branch.
        // INVISIBLE keeps the icon's layout space, and no delete listener is set.
        if (hideDelete) {
            deleteImageView.visibility = View.INVISIBLE
        } else {
            deleteImageView.setOnClickListener { onDeleteClick(data) }
        }
    }
}
