/*
 * Android field that shows one date-time parameter as text, with a presenter doing the date logic.
 * Construction wires up the injected parts and click handling. setupView binds the presenter with
 * the parameter's day limits, and the presenter writes back through setDateTime; each later text
 * change then notifies listeners. When forEditing is true, the field is a disabled read-only
 * display and taps do not open the picker.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

import watchers.SimpleTextWatcher;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;
import uk.co.elladex.carerapp.ui.widgets.MyEditText;

public class ParameterDateTimeView extends ParameterView implements DateTimeView {

    @BindView(R.id.parameter_value)
    MyEditText valueView;

    DateTimePresenter presenter;

    public ParameterDateTimeView(final Context context, final boolean forEditing) {
        super(context, forEditing);
        initView();
    }

    /**
     * valueView is used here, so it must already be bound when the superclass constructor returns.
     */
    private void initView() {
        getViewComponent().handleParameterDateTimeView(this);
        
        valueView.setOnClickListener(this::onValueClicked);

        // TYPE_NULL keeps the soft keyboard away, and the remaining calls make the field inert.
        if (forEditing) {
            valueView.setHint(null);
            valueView.setInputType(InputType.TYPE_NULL);
            valueView.setBackground(null);
            valueView.setEnabled(false);
        }
    }

    private void onValueClicked(View val) {
       onParameterClicked();
    }

    @Override
    protected void populateValue(final ParameterValue2 parameter) {
        valueView.addTextChangedListener(
                new SimpleTextWatcher() {

                    @Override
                    public void onTextUpdated(final String s) {
                        notifyListeners();
                    }
                });
    }

    @Override
    protected void setupView(final ParameterValue2 parameter) {
        // The guard checks getParameter(), which also supplies the day limits, while the argument
        // is what gets bound.
        if (getParameter() != null) {
            presenter
                    .bind(this, parameter, getParameter().getAllowedNumberOfDaysInFuture(),
                            getParameter().getAllowedNumberOfDaysInPast());
        }
    }

    @Override
    public void setDateTime(final String dateTime) {
        valueView.setText(dateTime);
    }

    @Override
    protected void onParameterClicked() {
        if (!forEditing) {
            presenter.showDatePicker();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parameter_text;
    }
}
