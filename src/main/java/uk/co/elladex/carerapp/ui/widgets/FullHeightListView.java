/*
 * Replaces the incoming height constraint with a very large AT_MOST limit, which makes ListView
 * measure every row and take their total height.
 */
package uk.co.elladex.carerapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for a short list inside a scrolling form: a ScrollView
 * measures its content with no height limit, which a plain ListView answers with one row's height.
 */
public class FullHeightListView extends ListView {

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
        // bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
