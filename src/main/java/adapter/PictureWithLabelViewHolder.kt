/*
 * Shows a picture with a label. Glide loads the decoded thumbnail with center-cropping and a
 * placeholder. Only taps on the label and the delete icon call the callbacks with the bound model;
 * the image itself gets no listener here.
 */
package adapter

import callback.ItemClickListener
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import picture.PictureModel
import uk.co.elladex.carerapp.R

/**
 * View Holder for Picture RecyclerView
 */
class PictureWithLabelViewHolder(
    itemView: View,
    private val hideDelete: Boolean,
    private val onPictureClick: ItemClickListener,
    private val onDeleteClick: ItemClickListener,
) : RecyclerView.ViewHolder(itemView) {

    private val pictureImageView = itemView.findViewById<AppCompatImageView>(R.id.pictureImgv)
    private val pictureLabel = itemView.findViewById<AppCompatTextView>(R.id.picture_label)
    private val deleteImageView = itemView.findViewById<AppCompatImageView>(R.id.deleteImgv)

    fun bind(data: PictureModel) {
        // CenterCrop scales the bitmap to fill the view and trims whatever overflows, so
        // thumbnails of any aspect ratio fill the cell.
        Glide.with(pictureImageView.context)
            .asBitmap()
            .load(data.decodeThumbnail())
            .placeholder(R.drawable.x_24px)
            .transform(CenterCrop())
            .into(pictureImageView)

        pictureLabel.setOnClickListener { onPictureClick(data) }
        // The same hideDelete rule as the plain picture holder applies here: INVISIBLE keeps the
        // icon's space, and no delete listener is attached.
        if (hideDelete) {
            deleteImageView.visibility = View.INVISIBLE
        } else {
            deleteImageView.setOnClickListener { onDeleteClick(data) }
        }
    }
}
