/*
 * Looks up the row's bespokeImgv ImageView by id on each call, and caches nothing between calls.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import android.widget.ImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class BespokeImvLookup(private val itemView: View) :
    () -> ImageView {
    override fun invoke(): ImageView = itemView.findViewById(R.id.bespokeImgv)
}
