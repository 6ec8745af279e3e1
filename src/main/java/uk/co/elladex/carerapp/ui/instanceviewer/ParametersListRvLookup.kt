/*
 * Looks up the parametersListRv RecyclerView under the wrapped item view by id, and stores nothing
 * between invocations.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class ParametersListRvLookup(private val itemView: View) :
    () -> RecyclerView {
    override fun invoke(): RecyclerView = itemView.findViewById(R.id.parametersListRv)
}
