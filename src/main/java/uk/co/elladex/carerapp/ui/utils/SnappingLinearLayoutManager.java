/*
 * Linear layout manager whose smooth scrolls end with the target item aligned to the start of the
 * list. smoothScrollToPosition checks the position, builds an inner scroller bound to this manager
 * and hands it to RecyclerView's smooth-scroll machinery.
 */
package uk.co.elladex.carerapp.ui.utils;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {

    public SnappingLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Positions outside 0..itemCount-1 return without scrolling; with 5 items, -1 and 5 are
        // both ignored. An adapter must already be set on the RecyclerView.
        if (position < 0 || recyclerView.getAdapter().getItemCount() <= position) {
            return;
        }

        RecyclerView.SmoothScroller smoothScroller = new SnappingScroller(recyclerView.getContext());

        smoothScroller.setTargetPosition(position);

        startSmoothScroll(smoothScroller);

    }

    /**
     * Inner (non-static) class so it can reach the enclosing manager when computing the scroll
     * direction.
     */
    private class SnappingScroller extends LinearSmoothScroller {

        public SnappingScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // For vertical scrolls, the target's top edge lines up with the top of the list rather
            // than the nearest edge.
            return SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager so the direction follows its orientation and
            // reverse-layout settings.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
