/*
 * Applies fonts to TextViews. A name comes from the caller, from a fixed default, or from the
 * CustomFont styleable attributes. applyTypeface turns that name into a Typeface through
 * loadTypeface, which reads FontCache and records any failure instead of throwing, and it sets the
 * typeface only when loading succeeded. The default and attribute helpers also turn on
 * anti-aliasing and subpixel text.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.analytics.InteractionTracker;

import uk.co.elladex.carerapp.R;

public abstract class FontLoader {

    /**
     * Returns null when loading throws, such as for a missing asset or a null name, after
     * recording the exception with the tracker.
     */
    public static Typeface loadTypeface(Context context, String fontName) {
        Typeface typeface = null;

        try {
            typeface = FontCache.getTypeface(context, fontName);
        } catch (Exception e) {
            InteractionTracker.getInstance().recordException(e);
        }

        return typeface;
    }

    // loads the default font style
    public static void applyDefaultFont(TextView view, Context context) {
        applyTypeface(view, context, "fsmeweb_regular.ttf");
        view.getPaint().setAntiAlias(true);
        view.getPaint().setSubpixelText(true);
    }

    public static void applyFontFromAttributes(TextView view, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFont);

        // index 0: explicit font file name, index 1: text style
        String fontName = a.getString(0);

        // Without an explicit name, the style value picks a file, defaulting to 0: 0 is light, 1
        // bold, 2 italic and 3 regular. Any other value leaves the name null, so loading fails and
        // the view keeps its current typeface.
        if (fontName == null) {
            int typeface = a.getInt(1, 0);

            switch (typeface) {
                case 0:
                    fontName = "fsmeweb_light.ttf";
                    break;
                case 1:
                    fontName = "fsmeweb_bold.ttf";
                    break;
                case 2:
                    fontName = "fsmeweb_italic.ttf";
                    break;
                case 3:
                    fontName = "fsmeweb_regular.ttf";
                    break;
            }
        }

        applyTypeface(view, context, fontName);
        view.getPaint().setAntiAlias(true);
        view.getPaint().setSubpixelText(true);
        // The TypedArray is recycled only after both attributes have been read.
        a.recycle();
    }

    /**
     * Returns true only when a typeface was loaded and set.
     */
    public static boolean applyTypeface(TextView view, Context context, String fontName) {
        boolean hasFont = false;
        Typeface typeface = loadTypeface(context, fontName);

        if (typeface != null) {
            view.setTypeface(typeface);
            hasFont = true;
        }

        return hasFont;
    }
}
