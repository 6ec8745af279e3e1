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

    /**
     * Injection runs from initialize, so the bound view and the presenter exist before any value
     * is bound.
     */
    public ParameterDateView(Context ctx, boolean isStyled) {
        super(ctx, isStyled);
        initialize();
    }

    private void initialize() {
        getViewComponent().inject(this);
        valueView.setOnClickListener(this::onValueClicked);
        // Read-only dates look like plain text: no hint, no keyboard, no underline, and no clicks.
        if (readOnly) {
            valueView.setHint(null);
            valueView.setInputType(InputType.TYPE_NULL);
            valueView.setBackground(null);
            valueView.setEnabled(false);
        }
    }

    private void onValueClicked(View v) {
        openValueEditor();
    }

    @Override
    protected void onValueChanged(ParameterValue2 node) {
        resetValidation();
    }

    @Override
    protected void bindValue(ParameterValue2 node) {
        // With no parameter definition, the presenter is never bound, so showDialog must not be
        // reached in that state.
        if (getParameter() != null) {
            presenter.bind(this, node, getParameter().getAllowedNumberOfDaysInFuture(), getParameter().getAllowedNumberOfDaysInPast());
        }
    }

    @Override
    public void setDate(String date) {
        resetValidation();
        valueView.setText(date);
        // A cleared date hides the error view instead of validating a null value.
        if (date == null) {
            setValidationErrorView(View.GONE);
        } else {
            validateValue(date);
        }
    }

    @Override
    protected void openValueEditor() {
        if (!readOnly) {
            presenter.showDialog();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_parameter_date;
    }
}
