/*
 * Forwards drawing, sizing, state, level, tint and hotspot calls to one wrapped drawable, so
 * subclasses change only what they override. The wrapper registers itself as the inner drawable's
 * callback, so invalidation and scheduling requests from the inner drawable are passed on as if
 * the wrapper made them. Bounds travel the other way: when the wrapper's bounds change, they are
 * copied onto the inner drawable.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Extendable class to proxy all common drawable methods to another drawable instance.
 */
@SuppressWarnings("unused")
public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {

    @Nullable
    private Drawable drawable;

    public DrawableWrapper(@NonNull Drawable drawable) {
        setDrawable(drawable);
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // The old drawable is detached first so it stops sending invalidations to this wrapper.
        if (this.drawable != null)
            this.drawable.setCallback(null);

        this.drawable = drawable;
        if (this.drawable != null)
            this.drawable.setCallback(this);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    @Nullable
    @Override
    public Drawable getCurrent() {
        return drawable.getCurrent();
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
    public int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return drawable.getPadding(padding);
    }

    @NonNull
    @Override
    public int[] getState() {
        // Reports the inner drawable's state, which is where setState stores it.
        return drawable.getState();
    }

    @Nullable
    @Override
    public Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // Ignores which drawable asked and redraws the wrapper itself, whose own callback reaches
        // the view.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        // DrawableCompat covers mirroring, tint and hotspots on older platform levels where
        // Drawable lacks these methods.
        return DrawableCompat.isAutoMirrored(drawable);
    }

    @Override
    public boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        // Keeps the inner drawable at the same size and position as the wrapper; without this,
        // draw() would paint at the inner drawable's old bounds.
        drawable.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returns whether the inner drawable changed, which tells the framework to redraw.
        return drawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        // Reposts the inner drawable's frames through the wrapper's own callback.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int i) {
        drawable.setAlpha(i);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configurations) {
        drawable.setChangingConfigurations(configurations);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        drawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(drawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        // Returns true only when the inner drawable's appearance changed for the new state.
        return drawable.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(drawable, tintColor);
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(drawable, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Uses the non-short-circuit | so the inner drawable's visibility is always updated; the
        // result is true if either one changed, so false | true gives true.
        return super.setVisible(visible, restart) | drawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        // Counterpart of scheduleDrawable that cancels through the wrapper's own callback.
        unscheduleSelf(what);
    }
}
