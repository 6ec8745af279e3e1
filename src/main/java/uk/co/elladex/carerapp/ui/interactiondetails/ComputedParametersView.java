/*
 * Custom layout that lists computed parameters for an interaction under an optional header.
 * Construction inflates the layout, binds its header, list container and divider, then hands the
 * view to a component builder. showInteraction passes this view, as a ParameterListView, to the
 * injected ParameterBinder; that interface's methods clear the list, add parameter views, set the
 * header text and colour it.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.datasource.ComponentBuilder;

import app.forms.ParameterVisibilityController;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ComputedParameter;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterViewFactory2;

public class ComputedParametersView extends LinearLayout implements ParameterListView {

    @BindView(R.id.header)
    AppCompatTextView header;

    @BindView(R.id.computed_parameters)
    LinearLayout computedParameters;

    @BindView(R.id.divider)
    View divider;

    @Inject
    ParameterBinder presenter;

    @Inject
    ParameterVisibilityController settings;

    public ComputedParametersView(Context context) {
        // The shorter constructors pass null attributes and default style 0 down to the
        // three-argument one, so all setup lives there.
        this(context, null);
    }

    public ComputedParametersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComputedParametersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, since binding looks up header,
        // computed_parameters and divider inside the inflated layout and throws if any is missing.
        inflate(getContext(), R.layout.view_computed_parameters, this);
        ButterKnife.bind(this);
        // Nothing in this class assigns presenter or settings, so they must be filled by injection
        // before showInteraction is called, or presenter.bind fails on a null presenter.
        new ComponentBuilder().fetchData(getContext()).handleComputedParametersView(this);
    }

    @Override
    public void showParameters() {
        // Hides both header and divider; setHeader later shows the header again, but the divider
        // stays hidden.
        header.setVisibility(GONE);
        divider.setVisibility(GONE);
    }

    public void showInteraction(InteractionDetailsHost view, Interaction interaction) {
        presenter.bind(this, view, interaction);
    }

    @Override
    public ParameterView addParameter(ComputedParameter parameter) {
        // createView may return null; then nothing is added to the list and null is returned, so
        // callers must handle it.
        ParameterView view = ParameterViewFactory2.createView(getContext(), parameter, true);
        if (view != null) {
            view.bind(null, true, parameter.getName(), parameter);
            computedParameters.addView(view);
        }
        return view;
    }

    @Override
    public void setHeader(int resource) {
        header.setText(getContext().getText(resource));
        header.setVisibility(VISIBLE);
    }

    @Override
    public void clearParameters() {
        computedParameters.removeAllViews();
    }

    @Override
    public void setColors(int color, int background) {
        // color is a colour resource id resolved through ContextCompat, while background is a
        // resource id applied as-is.
        header.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), color));
        header.setBackgroundResource(background);
    }
}
