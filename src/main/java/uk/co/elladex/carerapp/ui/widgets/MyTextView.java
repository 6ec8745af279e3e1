/*
 * Text view that applies a font from its attributes in two of its three constructors and can show
 * a placeholder for empty text.
 */
package uk.co.elladex.carerapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import widget.FontLoader;

import util.StringHelper;

import uk.co.elladex.carerapp.R;

/**
 * Custom TextView class.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontLoader.applyFontFromAttributes(this, context, attrs);

    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontLoader.applyFontFromAttributes(this, context, attrs);
    }

    public MyTextView(Context context) {
        super(context);
    }

    /**
     * Non-empty text is shown in text_dark; otherwise the empty_text string resource replaces it
     * and is shown in textview_color.
     */
    public void setTextWithEmptyCheck(String text) {
        if (StringHelper.isNotEmpty(text)) {
            setText(text);
            setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        } else {
            setText(R.string.empty_text);
            setTextColor(ContextCompat.getColor(getContext(), R.color.textview_color));
        }
    }

}
