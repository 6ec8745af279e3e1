/*
 * Finds the carerContainerCv CardView inside the wrapped row View, searching the view tree again
 * on every invoke.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.cardview.widget.CardView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class CarerContainerCvLookup(private val itemView: View) :
    () -> CardView {
    override fun invoke(): CardView = itemView.findViewById(R.id.carerContainerCv)
}
