/*
 * Holds one Matrix as the image transform and a zoom factor relative to the fitted size. The scale
 * detector multiplies the zoom around the pinch focus, kept between 1 and MAX_ZOOM. The gesture
 * detector pans only while zoomed in and refits on double tap. fitImage recomputes the fit and
 * resets the zoom whenever the view size or the drawable changes. Touch handling always consumes
 * events and, while zoomed, stops the parent from intercepting them.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose image can be zoomed with two fingers, moved while zoomed, and reset to fit
 * with a double tap. The image starts fitted and centred in the view.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper bound for zoom, as a multiple of the fitted size; the lower bound is 1, the fitted
     * size itself.
     */
    private static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Measured against the fitted image, so 1 means fitted and 2 means twice that size; fitImage
     * sets it back to 1.
     */
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The requested zoom is clamped first, then the factor actually applied is derived
                // from it. At zoom 4, a pinch factor of 1.5 asks for 6, which is clamped to 5. The
                // matrix is then scaled by 5 / 4 = 1.25, keeping zoom in step with the matrix.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
                factor = newZoom / zoom;
                zoom = newZoom;
                // Scaling around the focus keeps the point between the fingers fixed on screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scrolls at zoom 1 are ignored, so the fitted image stays centred.
                if (zoom > 1f) {
                    // distanceX and distanceY are the finger's last movement reversed, so they are
                    // negated to move the image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitImage();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Their results are ignored, and true is returned so the
        // view keeps receiving the rest of the gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (zoom > 1f) {
            // Keeps a pager around the view from taking the gesture while the image is zoomed.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any resize refits the image and resets zoom to 1, so a relayout drops the current zoom.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before this class's fields exist.
        if (matrix != null) {
            fitImage();
        }
    }

    /**
     * Resets the zoom and the matrix first. A new fit is computed only when the view is laid out
     * and the drawable has a known intrinsic size; otherwise the identity matrix is applied until
     * a later size or drawable change.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        zoom = 1f;
        matrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The smaller ratio makes the whole image fit. A 2000 x 1000 image in a 1000 x 1000
            // view gives min(0.5, 1.0) = 0.5, so it is drawn at 1000 x 500.
            float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            // The leftover space is split evenly on each side. In that example the offset is (0,
            // 250), which centres the image vertically.
            matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        }
        setImageMatrix(matrix);
    }
}
