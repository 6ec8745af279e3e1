/*
 * Returns the noteTv MyTextView from the wrapped item view, found by resource id on each invoke.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.ui.widgets.MyTextView

@JvmInline
internal value class NoteTvLookup(private val itemView: View) :
    () -> MyTextView {
    override fun invoke(): MyTextView = itemView.findViewById(R.id.noteTv)
}
