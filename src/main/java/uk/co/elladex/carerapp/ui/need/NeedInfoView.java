/*
 * Lays out a label TextView above a text TextView in a vertical LinearLayout, and show fills both.
 * Both constructors end in the two-argument one, which builds the child views before handing the
 * view to a ComponentBuilder component.
 */
package uk.co.elladex.carerapp.ui.need;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.InteractionListener;
import app.datasource.ComponentBuilder;

/**
 * One section of a need: a label over its text. The listener is set by the view component.
 */
public class NeedInfoView extends LinearLayout {

    /**
     * Package-private so that NeedInfoViewInjector can assign it.
     */
    InteractionListener listener;

    private final TextView labelView;
    private final TextView textView;

    public NeedInfoView(Context context) {
        this(context, null);
    }

    public NeedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new TextView(context);
        textView = new TextView(context);
        addView(labelView);
        addView(textView);
        new ComponentBuilder().fetchData(context).handleNeedInfoView(this);
    }

    public void show(String label, String text) {
        labelView.setText(label);
        textView.setText(text);
    }
}
