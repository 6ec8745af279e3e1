/*
 * Finds the categoryContainerCv CardView under the wrapped row View by resource id, and repeats
 * the search on every invoke.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.cardview.widget.CardView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class CategoryContainerCvLookup(private val itemView: View) :
    () -> CardView {
    override fun invoke(): CardView = itemView.findViewById(R.id.categoryContainerCv)
}
