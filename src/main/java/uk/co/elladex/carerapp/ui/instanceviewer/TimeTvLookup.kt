/*
 * Returns the timeTv MyTextView from the wrapped item view, looked up by resource id on every
 * invoke.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.ui.widgets.MyTextView

@JvmInline
internal value class TimeTvLookup(private val itemView: View) :
    () -> MyTextView {
    override fun invoke(): MyTextView = itemView.findViewById(R.id.timeTv)
}
