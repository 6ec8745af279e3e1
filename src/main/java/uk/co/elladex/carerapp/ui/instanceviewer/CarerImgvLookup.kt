/*
 * Returns the carerImgv AppCompatImageView from the wrapped item view, looked up by resource id on
 * each call.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class CarerImgvLookup(private val itemView: View) :
    () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView = itemView.findViewById(R.id.carerImgv)
}
