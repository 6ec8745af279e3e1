/*
 * Finds the responsiblePeopleCounterTv MyTextView under the wrapped item view by resource id, and
 * repeats the search whenever it is invoked.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.ui.widgets.MyTextView

@JvmInline
internal value class ResponsiblePeopleCounterTvLookup(private val itemView: View) :
    () -> MyTextView {
    override fun invoke(): MyTextView = itemView.findViewById(R.id.responsiblePeopleCounterTv)
}
