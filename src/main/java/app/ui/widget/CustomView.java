package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import views.BaseView;

public class CustomView extends BaseView {

    public CustomView(Context context) {
        // Delegates with null attributes so both constructors go through the same BaseView setup.
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
