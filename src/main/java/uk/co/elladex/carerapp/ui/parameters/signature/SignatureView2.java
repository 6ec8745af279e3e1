/*
 * Collects touch strokes into one Path and draws it with a black, round-ended stroke whose width
 * scales with screen density. A down event starts a new sub-path at the touch point. Each move or
 * up event adds a straight segment to that point, sets isSigned and asks for a redraw. clear
 * empties the path and resets the flag.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing pad for a signature: each finger stroke is added to one path drawn in black on white.
 * isSigned turns true with the first stroke and false again on clear.
 */
public class SignatureView2 extends View {
    /**
     * Public and writable; saveSignatureFile in the signing screen reads it to refuse a pad with
     * nothing drawn on it.
     */
    public boolean isSigned;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SignatureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 5 dp, so on a screen density of 2.0 the stroke is 10 pixels wide.
        paint.setStrokeWidth(5f * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning true on down is what lets the view receive the move and up events that follow.
        // A tap with no movement still sets isSigned, because its up event adds a zero-length
        // segment.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                isSigned = true;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    public void clear() {
        path.reset();
        isSigned = false;
        invalidate();
    }
}
