package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.apmem.tools.layouts.FlowLayout;

public class CustomLayout extends FlowLayout {

    public CustomLayout(Context context) {
        // Delegates with null attributes so both constructors go through the same FlowLayout
        // setup.
        this(context, null);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
