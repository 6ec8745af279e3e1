/*
 * Returns the plain View with id divider from the wrapped item view on each call.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import uk.co.elladex.carerapp.R

@JvmInline
internal value class DividerLookup(private val itemView: View) :
    () -> View {
    override fun invoke(): View = itemView.findViewById(R.id.divider)
}
