/*
 * Finds the parameterIconImv AppCompatImageView in the wrapped row View by resource id, and
 * searches the view tree again on each call.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class ParameterIconImvLookup(private val itemView: View) :
    () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView = itemView.findViewById(R.id.parameterIconImv)
}
