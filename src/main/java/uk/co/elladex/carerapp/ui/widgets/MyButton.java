/*
 * A button that takes its font from its XML attributes, applied by FontLoader in the constructors
 * that receive an AttributeSet.
 */
package uk.co.elladex.carerapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import widget.FontLoader;

/**
 * Custom Button class.
 */
public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontLoader.applyFontFromAttributes(this, context, attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontLoader.applyFontFromAttributes(this, context, attrs);
    }

    public MyButton(Context context) {
        // Without an AttributeSet there are no attributes to read, so FontLoader isn't called and
        // the default font stays.
        super(context);
    }

}
