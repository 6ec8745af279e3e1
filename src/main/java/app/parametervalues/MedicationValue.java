/*
 * Shows a medication parameter by its name. value expects the coerced value to be set and to hold
 * a CoercedMedicationValue, whose getName result is returned as is.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.data.model.CoercedMedicationValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class MedicationValue implements ValueProvider {

    private final ParameterValue2 parameter;

    public MedicationValue(Context context, ParameterValue2 parameter) {
        this.parameter = parameter;
    }

    @Override
    public String value() {
        CoercedMedicationValue value = (CoercedMedicationValue) parameter.getCoercedValue().getValue();
        return value.getName();
    }
}
