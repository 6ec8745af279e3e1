package app.reveal2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {

    public CircularRevealCardView(Context context) {
        this(context, null);
    }

    /**
     * This initializer runs only after super(context, attrs) returns, so reveal is null during
     * superclass construction. draw and isOpaque check for that.
     */
    private final CircularRevealHelper reveal = new CircularRevealHelper(this);

    public CircularRevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void buildCircularRevealCache() {

        reveal.buildCircularRevealCache();
    }

    @Override
    public void destroyCircularRevealCache() {
        reveal.destroyCircularRevealCache();
    }

    /**
     * Draws the card itself, bypassing the reveal delegate.
     */
    @Override
    public void actualDraw(Canvas canvas) {
        // Calls super.draw, not this.draw, so the delegate can get the plain card drawing without
        // coming back through the override below.
        super.draw(canvas);
    }

    /**
     * Opacity as reported by the card itself.
     */
    @Override
    public boolean actualIsOpaque() {
        // isOpaque is overridden to defer to the delegate, so this is the only way to get the
        // card's own answer.
        return super.isOpaque();
    }

    /**
     * The delegate is still null while the superclass constructor runs.
     */
    @Override
    public void draw(Canvas canvas) {
        if (reveal != null) {
            reveal.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Get the drawable used to draw the overlay.
     */
    public Drawable getCircularRevealOverlayDrawable() {
        return reveal.getCircularRevealOverlayDrawable();
    }

    /**
     * Get the color of the scrim beneath the reveal's overlay.
     */
    @Override
    public int getCircularRevealScrimColor() {
        return reveal.getCircularRevealScrimColor();
    }

    @Override
    public RevealInfo getRevealInfo() {
        return reveal.getRevealInfo();
    }

    @Override
    public boolean isOpaque() {
        // The superclass constructor may query opacity before the delegate field is assigned.
        if (reveal != null) {
            return reveal.isOpaque();
        } else {
            return super.isOpaque();
        }
    }

    /**
     * Set the drawable used to draw the overlay.
     */
    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        reveal.setCircularRevealOverlayDrawable(drawable);
    }

    /**
     * Set the color of the scrim beneath the reveal's overlay.
     */
    @Override
    public void setCircularRevealScrimColor(int color) {
        reveal.setCircularRevealScrimColor(color);
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        reveal.setRevealInfo(revealInfo);
    }

}
