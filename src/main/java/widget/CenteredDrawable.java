/*
 * Wraps another drawable and reports its intrinsic size as its own. It draws that drawable shifted
 * vertically by half the gap between the canvas height and the drawable height. Alpha and colour
 * filter calls are ignored, and opacity is reported as translucent.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class CenteredDrawable extends Drawable {

    private final Drawable drawable;

    public CenteredDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void draw(Canvas canvas) {

        // Uses integer halves: a 100px canvas and a 40px drawable give 50 - 20 = 30, so the
        // drawable moves up by 30px. A drawable taller than the canvas gives a negative value and
        // moves down.
        int dX = (canvas.getHeight() / 2) - (drawable.getIntrinsicHeight() / 2);
        // Saving before translating and restoring afterwards keeps the shift from affecting later
        // drawing on the same canvas.
        canvas.save();
        canvas.translate(0, -dX);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
