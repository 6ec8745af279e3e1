package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import layouts.BaseLayout;

public class CustomLayout extends BaseLayout {

    public CustomLayout(Context context) {
        // Delegates with null attributes so both constructors go through the same BaseLayout
        // setup.
        this(context, null);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
