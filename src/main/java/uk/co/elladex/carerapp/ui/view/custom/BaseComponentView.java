/*
 * FrameLayout base that, while being constructed, sizes itself to full width and content height,
 * inflates the subclass layout into itself, then builds a ViewHandler and binds ButterKnife
 * fields. Subclasses reach that handler through getViewComponent once super has returned.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import app.datasource.ComponentBuilder;
import app.injection.ViewHandler;

import butterknife.ButterKnife;

public abstract class BaseComponentView extends FrameLayout {

    private ViewHandler component;

    public BaseComponentView(Context context) {
        this(context, null);
    }

    public BaseComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseComponentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Runs from the constructor, so getLayoutRes is called before subclass fields are initialised
     * and must return a constant. Binding comes after inflation so the bound views already exist.
     */
    private void initViews(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        inflate(context, getLayoutRes(), this);
        injectViews();
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    private void injectViews() {

        component = new ComponentBuilder().fetchData(getContext());

        ButterKnife.bind(this);
    }

    protected ViewHandler getViewComponent() {
        return component;
    }
}
