/*
 * Item decoration that draws a drawable divider below every list row except the first and the
 * last. getItemOffsets reserves space under each qualifying row equal to the drawable's intrinsic
 * height. onDraw then paints the divider into that gap across the parent's width, inside its left
 * and right padding. Both methods use the same position test, so reserved space and drawn dividers
 * stay in step.
 */
package emergencyinfo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Index of the last item. For a list of 5 items this is 4, so only positions 1, 2 and 3
        // get a divider.
        int dataSize = parent.getLayoutManager().getItemCount() - 1;
        int itemPosition = parent.getChildAdapterPosition(view);
        // No divider below the first and the last item
        if(itemPosition == 0 || itemPosition == dataSize) {
            return;
        }
        // Only the bottom offset is set, so the divider sits in a gap added under the row and does
        // not overlap its content.
        outRect.bottom = divider.getIntrinsicHeight();
    }

    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int dataSize = parent.getLayoutManager().getItemCount() - 1;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(child);
            if(itemPosition == 0 || itemPosition == dataSize) {
               continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, which matches the gap reserved in
            // getItemOffsets, so the divider fills that gap exactly.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(canvas);
        }

    }
}
