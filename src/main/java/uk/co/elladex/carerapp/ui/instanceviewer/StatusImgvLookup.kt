/*
 * Looks up the statusImgv AppCompatImageView in the wrapped row View by id, with a fresh hierarchy
 * search each call.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class StatusImgvLookup(private val itemView: View) :
    () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView = itemView.findViewById(R.id.statusImgv)
}
