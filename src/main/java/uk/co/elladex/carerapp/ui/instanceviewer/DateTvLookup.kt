/*
 * Looks up the dateTv MyTextView in the wrapped row View by resource id whenever the function is
 * invoked.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.ui.widgets.MyTextView

@JvmInline
internal value class DateTvLookup(private val itemView: View) :
    () -> MyTextView {
    override fun invoke(): MyTextView = itemView.findViewById(R.id.dateTv)
}
