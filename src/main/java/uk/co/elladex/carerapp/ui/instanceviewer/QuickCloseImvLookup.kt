/*
 * Returns the quickCloseImv ImageView found by resource id in the wrapped row View on every call.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import android.widget.ImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class QuickCloseImvLookup(private val itemView: View) :
    () -> ImageView {
    override fun invoke(): ImageView = itemView.findViewById(R.id.quickCloseImv)
}
