/*
 * Vertical, non-reversed linear layout manager whose smooth scrolls use an inner scroller that
 * brings the target item to the top of the list at a fixed per-pixel speed. Each
 * smoothScrollToPosition call starts a fresh scroller for the requested position.
 */
package uk.co.elladex.carerapp.ui.rota;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    @Override public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                 int position) {

        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class PositionSmoothScroller extends LinearSmoothScroller {

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override protected int getVerticalSnapPreference() {
            // SNAP_TO_START is -1 and SNAP_TO_ANY is 0, so the OR is -1, which is plain
            // snap-to-start: the target row ends up aligned with the top.
            return LinearSmoothScroller.SNAP_TO_START | LinearSmoothScroller.SNAP_TO_ANY;
        }

        @Override public PointF computeScrollVectorForPosition(int targetPosition) {
            // The scroll direction comes from the enclosing layout manager, which knows its
            // orientation and current first position.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: on a 400 dpi screen this gives 0.25 ms, so a 1,000-pixel
            // scroll takes about 250 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
