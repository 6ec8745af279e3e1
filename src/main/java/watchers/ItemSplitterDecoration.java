/*
 * RecyclerView decoration that reserves space under each item in getItemOffsets and paints a
 * filled bar into that space in onDraw. Both methods decide through isLast, so the gap and the bar
 * always skip the same item. The bar's pixel height and its colour come from resources and are
 * read once, in the constructor.
 */
package watchers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elladex.carerapp.R;

/**
 * Draws a splitter bar of a fixed height below every list item except the last.
 */
public class ItemSplitterDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    /**
     * @param heightId Dimension resource holding the bar's height
     */
    public ItemSplitterDecoration(Context context, int heightId) {
        this.height = context.getResources().getDimensionPixelSize(heightId);
        paint.setColor(ContextCompat.getColor(context, R.color.item_splitter));
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A list with no adapter, or a view with no adapter position, counts as last, so it gets
        // neither a gap nor a bar.
        return adapter == null || position == RecyclerView.NO_POSITION
                || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom inset is set, which pushes the next item down by height pixels.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The bar spans the list's width minus its horizontal padding, not the width of each
        // child.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The bar starts at the child's bottom, inside the gap made by getItemOffsets; adding
            // translationY keeps it under the item while the item is animated.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
