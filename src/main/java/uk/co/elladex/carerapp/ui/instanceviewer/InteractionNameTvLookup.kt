/*
 * Returns the interactionNameTv MyTextView found by id in the wrapped row View, with the view tree
 * searched afresh on each call.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.ui.widgets.MyTextView

@JvmInline
internal value class InteractionNameTvLookup(private val itemView: View) :
    () -> MyTextView {
    override fun invoke(): MyTextView = itemView.findViewById(R.id.interactionNameTv)
}
