/*
 * Looks up the noteIconImv AppCompatImageView under the wrapped row View by id, and keeps no
 * reference between calls.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import uk.co.elladex.carerapp.R

@JvmInline
internal value class NoteIconImvLookup(private val itemView: View) :
    () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView = itemView.findViewById(R.id.noteIconImv)
}
