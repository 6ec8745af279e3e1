/*
 * Adds a 4 dp gap, converted to pixels once at construction, above and below each item, so
 * neighbours sit 8 dp apart; the side offsets stay at the superclass's zero.
 */
package app.photos

import util.DimensionUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration() : RecyclerView.ItemDecoration() {

    private val spacing = DimensionUtils.dpToPx(4)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        parent.getChildAdapterPosition(view)

        outRect.top = spacing
        outRect.bottom = spacing
    }
}
