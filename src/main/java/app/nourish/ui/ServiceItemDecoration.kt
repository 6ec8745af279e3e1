/*
 * Adds an 80 dp gap under the final adapter item when addBottomSpace is true, and zeroes the other
 * sides.
 */
package app.nourish.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import util.DimensionUtils

class ServiceItemDecoration(private val addBottomSpace: Boolean) : RecyclerView.ItemDecoration() {

  private val bottomSpace = DimensionUtils.dpToPx(80)

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)

    outRect.right = 0
    outRect.left = 0
    outRect.top = 0
    // += adds the gap to any bottom offset the rect already holds, while the other sides are
    // overwritten.
    outRect.bottom += if (isLastItem(position, state) && addBottomSpace) {
      bottomSpace
    } else {
      0
    }
  }

  /**
   * A view with no adapter position (-1) matches only when the item count is 0.
   */
  private fun isLastItem(position: Int, state: RecyclerView.State) =
    position == state.itemCount - 1

}
