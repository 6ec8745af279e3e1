/*
 * Finds the grouping ImageView in the wrapped row View by id, searching again on every invoke.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import android.widget.ImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class GroupingLookup(private val itemView: View) :
    () -> ImageView {
    override fun invoke(): ImageView  = itemView.findViewById(R.id.grouping)
}
