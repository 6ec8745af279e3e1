/*
 * A date input row that hands picking to a DatePresenter. Construction runs the view component
 * hook and wires clicks on the value field. setupView binds the presenter with the parameter's
 * allowed day range, and the presenter calls back into setDate to show and validate the text. When
 * forEditing is set, the field is shown read-only and clicks do not open the dialog.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

public class ParameterDateView extends ParameterView implements DateView {
    @BindView(R.id.value)
    MyEditText valueView;
    DatePresenter presenter;

    public ParameterDateView(Context ctx, boolean isStyled) {
        super(ctx, isStyled);
        initialize();
    }

    private void initialize() {
        getViewComponent().handleParameterDateView(this);
        valueView.setOnClickListener(this::onValueClicked);
        // Turns the field into plain display: no hint, no keyboard input, no background and no
        // interaction.
        if (forEditing) {
            valueView.setHint(null);
            valueView.setInputType(InputType.TYPE_NULL);
            valueView.setBackground(null);
            valueView.setEnabled(false);
        }
    }

    private void onValueClicked(View v) {
        onParameterClicked();
    }

    @Override
    protected void populateValue(ParameterValue2 node) {
        setValidationErrorView(View.GONE);
    }

    @Override
    protected void setupView(ParameterValue2 node) {
        // Without a parameter definition the presenter is not bound.
        if (getParameter() != null) {
            presenter.bind(this, node, getParameter().getAllowedNumberOfDaysInFuture(), getParameter().getAllowedNumberOfDaysInPast());
        }
    }

    @Override
    public void setDate(String date) {
        // Clearing first means a null date ends with the error hidden, while a non-null date is
        // validated afresh.
        setValidationErrorView(View.GONE);
        valueView.setText(date);
        if (date == null) {
            setValidationErrorView(View.GONE);
        } else {
            validateValue(date);
        }
    }

    @Override
    protected void onParameterClicked() {
        if (!forEditing) {
            presenter.showDialog();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_parameter_date;
    }
}
