/*
 * Checkbox form field for a boolean parameter value. setupView shows the stored value,
 * populateValue wires user toggles back into the value and notifies listeners, and
 * onParameterClicked forwards row taps to the box.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class ParameterCheckBoxView extends ParameterView {

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkBox;

    /**
     * The ViewHandler already exists at this point, and checkBox is already bound, because
     * BaseComponentView does both inside super.
     */
    public ParameterCheckBoxView(Context context, boolean forEditing) {
        super(context, forEditing);
        injectSelf();
    }

    private void injectSelf() {
        getViewComponent().handleParameterCheckBoxView(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parameter_checkbox_view;
    }

    @Override
    protected void setupView(ParameterValue2 parameterValue) {
        // A null value shows as unchecked, and a non-Boolean value throws ClassCastException.
        Boolean checked = (Boolean) parameterValue.primitiveValue();
        if (checked != null && checked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // When forEditing is true the box is disabled, and onParameterClicked likewise ignores
        // taps.
        if (forEditing) {
            checkBox.setEnabled(false);
        }
    }

    private void onCheckChanged(ParameterValue2 parameterValue, CompoundButton buttonView, boolean isChecked) {
        parameterValue.setCoercedValue(isChecked);
        notifyListeners();
    }

    @Override
    protected void populateValue(ParameterValue2 parameterValue) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckChanged(parameterValue, buttonView, isChecked);
        });
    }

    @Override
    protected void onParameterClicked() {
        if (!forEditing) {
            checkBox.performClick();
        }
    }
}
