/*
 * Numeric variant of the text parameter field. It swaps in its own layout, keeps the value in step
 * with typed text, and formats stored doubles for display.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import app.forms.StringUtils;

import java.text.DecimalFormat;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import watchers.SimpleTextWatcher;

public class ParameterNumberView extends ParameterTextView {

    public ParameterNumberView(Context context, boolean forEditing) {
        super(context, forEditing);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parameter_number_view;
    }


    @Override
    protected void populateValue(ParameterValue2 value) {
        // Blank text clears the value instead of coercing it, so an empty field never shows a
        // validation error. Listeners are told about the change either way.
        valueView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String s) {
                if (StringUtils.isNotBlankText(s)) {
                    value.setCoercedValue(s);
                    validateValue(s);
                }
                else {
                    value.clearValues();
                    setValidationErrorView(View.GONE);
                }
                notifyListeners();
            }
        });
    }

    @Override
    public void setComputedStyle() {
        // TYPE_NULL suppresses soft keyboard input for computed values.
        valueView.setInputType(InputType.TYPE_NULL);
        valueView.setBackground(null);
    }

    @Override
    public void setEditableStyle() {
        valueView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        valueView.setHint(getResources().getString(R.string.hint_please_enter));
    }

    @Override
    public void showValue(ParameterValue2 parameterValue) {
        // A non-Double value throws ClassCastException. The default DecimalFormat follows the
        // device locale, groups thousands and keeps up to three fraction digits, so in an English
        // locale 12.0 shows as 12 and 1234.5678 as 1,234.568.
        Double value = (Double) parameterValue.primitiveValue();
        if (value != null) {
            DecimalFormat format = new DecimalFormat();
            format.setDecimalSeparatorAlwaysShown(false);
            valueView.setText(format.format(value));
        } else {
            valueView.setText("");
        }
    }
}
