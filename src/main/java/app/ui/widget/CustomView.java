package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class CustomView extends View {

    public CustomView(Context context) {
        // Delegates with null attributes so both constructors go through the same View setup.
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
