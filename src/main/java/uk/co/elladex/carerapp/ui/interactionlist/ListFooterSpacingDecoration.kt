/*
 * Gives list items no side or top offsets and adds 80dp below the last item when the list has no
 * footer.
 */
package uk.co.elladex.carerapp.ui.interactionlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DimensionUtils

class ListFooterSpacingDecoration(private val hasFooter: Boolean) : RecyclerView.ItemDecoration() {

    private val footerSpace = DimensionUtils.dpToPx(FOOTER_SPACE_DP)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Left, right and top are replaced with zero, while bottom is added to, so bottom offsets
        // already in outRect are kept.
        outRect.right = 0
        outRect.left = 0
        outRect.top = 0

        // extra space below the last item when there is no footer
        outRect.bottom += if (position == state.itemCount - 1 && !hasFooter) footerSpace else 0
    }

    companion object {
        private const val FOOTER_SPACE_DP = 80
    }
}
