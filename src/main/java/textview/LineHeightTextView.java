/*
 * Text view that takes its line height from its text appearance whenever the theme's
 * textAppearanceLineHeightEnabled flag is on or absent. At construction it first checks whether
 * the view's own attributes or style already set android:lineHeight or lineHeight. Only if neither
 * is set does it find the text appearance and read the line height from it. setTextAppearance
 * repeats the appearance lookup later without that check. resolveFirstLineHeight serves both paths
 * and returns -1 when no attribute holds a size.
 */
package textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.theme.ThemeOverlayHelper;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

/**
 * TextView that applies the line height defined by its text appearance.
 */
public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(@NonNull final Context context) {
        this(context, null);
    }

    public LineHeightTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                               final int defStyleAttr) {
        // defStyleRes is 0 both here and in applyLineHeightAttributes, so style values come only
        // from the attributes, defStyleAttr and the theme.
        super(ThemeOverlayHelper.createOverlayContext(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);

        applyLineHeightAttributes(attrs, defStyleAttr, 0);
    }

    private void applyTextAppearanceLineHeight(@NonNull final Resources.Theme theme, @StyleRes final int textAppearance) {
        TypedArray attributes =
                theme.obtainStyledAttributes(
                        textAppearance, R.styleable.MaterialTextAppearance);

        int lineHeight = resolveFirstLineHeight(getContext(), attributes, R.styleable.MaterialTextAppearance_android_lineHeight,
                R.styleable.MaterialTextAppearance_lineHeight);

        attributes.recycle();

        // -1 means the appearance sets neither attribute, so the current line height is kept. A
        // size of 0 is still applied.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isLineHeightEnabled(@NonNull Context context) {
        // The default of true makes a theme without this attribute behave as enabled.
        return MaterialAttributes.resolveBoolean(
                context, R.attr.textAppearanceLineHeightEnabled, /* defaultValue= */ true);
    }

    private static int getTextAppearanceResId(
            @NonNull Resources.Theme theme, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes =
                theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        @StyleRes
        int ap =
                attributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        attributes.recycle();
        return ap;
    }

    private void applyLineHeightAttributes(
            @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isLineHeightEnabled(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();

        if (hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
            // If the attributes or style already set a line height, don't apply an extra line height.
            return;
        }
        @StyleRes int ap = getTextAppearanceResId(theme, attrs, defStyleAttr, defStyleRes);

        // -1 means no text appearance is set, so there is nothing to read a line height from.
        if (ap != -1) {
            applyTextAppearanceLineHeight(theme, ap);
        }
    }

    private static int resolveFirstLineHeight(Context context, TypedArray values, @StyleableRes int... attributes)
    {
        int lineHeight = -1;

        // Attributes are tried in the order given, and the loop stops at the first non-negative
        // size. For example, with android:lineHeight unset and lineHeight at 20 pixels, the first
        // pass gets -1 and the loop continues; the second pass returns 20 and ends it.
        for (int i = 0; i < attributes.length && lineHeight < 0; ++i)
        {
            lineHeight = MaterialResources.getDimensionPixelSize(context, values, attributes[i], -1);
        }

        return lineHeight;
    }

    private static boolean hasLineHeightAttribute(
            @NonNull Context context,
            @NonNull Resources.Theme theme, @Nullable AttributeSet set, int defStyleAttr, int defStyleRes) {

        TypedArray values =
                theme.obtainStyledAttributes(set, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);

        int lineHeight = resolveFirstLineHeight(
                context,
                values,
                R.styleable.MaterialTextView_android_lineHeight,
                R.styleable.MaterialTextView_lineHeight);

        values.recycle();

        // A value of 0 or more counts as set; only the -1 default means both attributes are
        // missing.
        return lineHeight != -1;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // Runs after super so that this line height is the last one set. Unlike construction, a
        // line height set on the view itself is not checked here, so the appearance's value
        // replaces it whenever one is found.
        super.setTextAppearance(context, resId);
        if (isLineHeightEnabled(context)) {
            applyTextAppearanceLineHeight(context.getTheme(), resId);
        }
    }
}
