/*
 * Static only: each view gets setTypeface with its own current typeface and the shared style,
 * label first, then value.
 */
package styling;

import android.widget.TextView;

/**
 * Gives a label and its value the same typeface style (for example Typeface.BOLD), keeping each
 * view's own font family.
 */
public abstract class LabelStyler {

    public static void apply(TextView label, TextView value, int style) {
        label.setTypeface(label.getTypeface(), style);
        value.setTypeface(value.getTypeface(), style);
    }
}
