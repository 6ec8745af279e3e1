/*
 * Radio button that always uses a fixed font file and, on construction, replaces its layout params
 * with full-width, wrap-content RadioGroup params. It also sets standard padding on every side
 * except the right, a software layer, and the normal text size.
 */
package uk.co.elladex.carerapp.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import widget.FontLoader;

import uk.co.elladex.carerapp.R;

public class MyRadioButton extends AppCompatRadioButton {


    public MyRadioButton(Context context, AttributeSet attrs) {
        // Falls back to the theme's radioButtonStyle attribute, and the one-argument constructor
        // chains here with null attrs.
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontLoader.applyTypeface(this, context, "fsmeweb_regular.ttf");
        applyLayout();
    }

    public MyRadioButton(Context context) {
        this(context, null);
    }

    private void applyLayout() {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setLayoutParams(params);

        Resources res = getResources();
        // The dimension is already in pixels, so it is used without further scaling.
        int padding = res.getDimensionPixelSize(R.dimen.standard_padding);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Right padding is 0, while the left, top and bottom all use standard_padding.
        setPadding(padding, padding, 0, padding);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.text_size_normal));
    }
}
