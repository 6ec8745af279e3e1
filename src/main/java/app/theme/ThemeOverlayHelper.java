/*
 * Builds the context a themed view should inflate with. It reads a materialThemeOverlay from the
 * view's attributes and default style, wraps the context in a ContextThemeWrapper using that
 * overlay, and then reapplies the view's own theme attribute on top so the explicit theme takes
 * precedence. With no overlay, or when the context already carries the same overlay, the original
 * context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayHelper {
    /**
     * TypedArray indices follow this array's order: index 0 reads the platform theme attribute and
     * index 1 reads the library theme attribute.
     */
    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    private static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    private static int getThemeResId(Context context, AttributeSet attributeSet) {
        int[] iArr = themeAttrs;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // The platform theme is preferred. The library theme is used only when the first is 0, and
        // 0 means neither is set.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int getOverlayResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int[] iArr = overlayAttrs;
        // Resolves the overlay from the explicit attributes first, then from defStyleAttr and
        // defStyleRes. It yields 0 when none defines it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static Context createOverlayContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayResId = getOverlayResId(context, attributeSet, defStyleAttr, defStyleRes);
        // A context already wrapped with this same overlay is reused rather than wrapped a second
        // time.
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        if (overlayResId == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayResId);
        int themeResId = getThemeResId(context, attributeSet);
        if (themeResId != 0) {
            // Passing true forces the view's own theme values to replace those from the overlay.
            themedContext.getTheme().applyStyle(themeResId, true);
        }
        return themedContext;
    }
}
