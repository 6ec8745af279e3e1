/*
 * Returns the categoryImgv AppCompatImageView found by id under the wrapped item view, with a
 * fresh tree search each time.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class CategoryImgvLookup(private val itemView: View) :
    () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView = itemView.findViewById(R.id.categoryImgv)
}
