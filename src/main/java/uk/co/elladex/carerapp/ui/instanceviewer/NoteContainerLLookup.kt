/*
 * Finds the noteContainerL LinearLayoutCompat in the wrapped item view by resource id, and repeats
 * the hierarchy search every time it is invoked.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import uk.co.elladex.carerapp.R

@JvmInline
internal value class NoteContainerLLookup(private val itemView: View) :
    () -> LinearLayoutCompat {
    override fun invoke(): LinearLayoutCompat = itemView.findViewById(R.id.noteContainerL)
}
