/*
 * Adds 6dp of side spacing to every list item, plus 6dp above the first item and below the last.
 * Items get no vertical gap between them.
 */
package uk.co.elladex.carerapp.ui.interactionlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DimensionUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing = DimensionUtils.dpToPx(SPACING_DP)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.right = spacing
        outRect.left = spacing
        outRect.top += if (position == 0) spacing else 0
        // When a view has no adapter position, the returned -1 matches neither end, so only side
        // spacing is applied.
        outRect.bottom += if (position == state.itemCount - 1) spacing else 0
    }

    companion object {
        private const val SPACING_DP = 6
    }
}
