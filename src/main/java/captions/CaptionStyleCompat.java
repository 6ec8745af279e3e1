/*
 * Holds an immutable caption style (foreground, background and window colours, edge type and
 * colour, typeface) and builds one from the platform CaptioningManager.CaptionStyle. The static
 * from method picks a conversion by SDK level. From API 21, each attribute the user has not set
 * falls back to the DEFAULT instance. Older levels copy the raw fields directly.
 */
package captions;

import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager.CaptionStyle;

import com.google.android.exoplayer2.util.Util;

public final class CaptionStyleCompat {
    
    /**
     * Fallback values that fromModern uses for any attribute the platform style reports as unset;
     * its typeface is null.
     */
    public static final CaptionStyleCompat DEFAULT = new CaptionStyleCompat(-1, -16777216, 0, 0, -1, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;

    public final Typeface typeface;

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }

    public static CaptionStyleCompat from(CaptionStyle captionStyle) {
        if (Util.SDK_INT >= 21) {
            return fromModern(captionStyle);
        }
        return fromLegacy(captionStyle);
    }

    public final int edgeColor;

    /**
     * Each has-check decides per attribute, so a style with only a foreground colour set keeps
     * that colour and takes the other four values from DEFAULT.
     */
    private static CaptionStyleCompat fromModern(CaptionStyle captionStyle) {

        CaptionStyleCompat compat= new CaptionStyleCompat(
                captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : DEFAULT.foregroundColor,
                captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : DEFAULT.backgroundColor,
                captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
                captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
                captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
                captionStyle.getTypeface());
        return compat;
    }

    private static CaptionStyleCompat fromLegacy(CaptionStyle captionStyle) {
        // No has-checks here: every field is copied as stored, and the window colour is always 0.
        return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor, 0, captionStyle.edgeType, captionStyle.edgeColor, captionStyle.getTypeface());
    }
}
