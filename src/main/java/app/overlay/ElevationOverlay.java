package app.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {

    private static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

    private final boolean enabled;

    @ColorInt private final int overlayColor;
    @ColorInt private final int accentColor;
    @ColorInt private final int surfaceColor; // Default Surface Color used for blend overlays on.
    private final float displayDensity;

    public ElevationOverlay(Context context) {
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(
            boolean enabled,
            @ColorInt int overlayColor,
            @ColorInt int overlayAccentColor,
            @ColorInt int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = overlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Returns if the given color is the surface color, independent of alpha.
     */
    private boolean isSurfaceColor(@ColorInt int backgroundColor) {
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    /**
     * Returns the opacity of the overlay for the given elevation, between 0 and 1.
     *
     * @see #compositeOverlayIfNeeded(int, float)
     */
    public float calculateOverlayAlpha(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }

        // overlayAlpha(%) = log1p(elevation / displayDensity) * 4.5 + 2
        float alphaPercentage = 4.5f * ((float) Math.log1p(elevation / displayDensity)) + 2;
        float alpha = alphaPercentage / 100f;

        // Cap at 1 (fully opaque overlay)
        return Math.min(alpha, 1.0f);
    }

    /**
     * Layers the overlay color, and the accent color if one is set, over the given background
     * color and keeps the background's alpha.
     *
     * @param backgroundColor the background color on which to draw the overlay
     * @param elevation the elevation used to calculate the overlay opacity {@link
     *     #calculateOverlayAlpha(float)}
     * @return the composite color to be used as background
     * @see #compositeOverlayIfNeeded(int, float)
     */
    @ColorInt
    public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
        float alphaPercentage = calculateOverlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        @ColorInt int colorSurface = ColorUtils.setAlphaComponent(backgroundColor, 255);
        @ColorInt int colorSurfaceOverlay = MaterialColors.layer(colorSurface, overlayColor, alphaPercentage);
        if (alphaPercentage > 0 && accentColor != Color.TRANSPARENT) {
            int accentColorOverlay = ColorUtils.setAlphaComponent(accentColor, OVERLAY_ACCENT_COLOR_ALPHA);
            colorSurfaceOverlay = MaterialColors.layer(colorSurfaceOverlay, accentColorOverlay);
        }
        return ColorUtils.setAlphaComponent(colorSurfaceOverlay, backgroundAlpha);
    }

    /**
     * Applies {@link #compositeOverlay(int, float)} only if elevation overlays are enabled and the
     * given color is the surface color; otherwise returns the color unchanged.
     *
     * @param sourceColor the background color on which to draw the overlay
     * @param elevation the elevation used to calculate the overlay opacity {@link
     *     #calculateOverlayAlpha(float)}
     * @return the composite color to be used as background
     * @see #compositeOverlay(int, float)
     */
    @ColorInt
    public int compositeOverlayIfNeeded(@ColorInt int sourceColor, float elevation) {
        return (enabled && isSurfaceColor(sourceColor))
                ? compositeOverlay(sourceColor, elevation)
                : sourceColor;
    }

    /** Returns true if the elevation overlay is enabled. Otherwise false. */
    public boolean isEnabled() {
        return enabled;
    }

}
