/*
 * Fills a medication row from a coerced value: bindMedication casts the value to a medication
 * value and writes the name and quantity. It then either shows the reason with refused colouring
 * or hides and clears it.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import app.forms.StringUtils;
import uk.co.elladex.carerapp.data.model.CoercedMedicationValue;
import uk.co.elladex.carerapp.data.model.CoercedValue;

public class MedicationPresenter implements ParameterMedicationPresenter {

    private ParameterMedicationContract view;
    private CoercedMedicationValue medicationValue;

    private void bindReasonState() {
        if (medicationValue.getRefused()) {
            view.setMedicationReason(medicationValue.getReason());
            view.setQuantityTextColour(true);
        } else {
            view.setQuantityTextColour(false);
            view.hideReason();
            view.clearReason();
        }
    }

    private void bindMedicationFields() {
        view.setMedicationName(medicationValue.getName());
        // Whole decimals drop their fraction through "%.0f", so "2.0" shows as "2" while "2.5"
        // stays "2.5"; text that isDecimal rejects is shown unchanged.
        if (StringUtils.isDecimal(medicationValue.getQuantity())) {
            Double quantity = Double.parseDouble(medicationValue.getQuantity());
            if (quantity % 1 != 0) {
                view.setMedicationQuantity(String.format("%s", quantity));
            } else {
                view.setMedicationQuantity(String.format("%.0f", quantity));
            }
        } else {
            view.setMedicationQuantity(String.format("%s", medicationValue.getQuantity()));
        }
    }

    @Override
    public void bindMedication(ParameterMedicationContract view, CoercedValue coercedValue) {
        this.view = view;
        // Throws ClassCastException unless the wrapped value is a CoercedMedicationValue.
        this.medicationValue = (CoercedMedicationValue) coercedValue.getValue();
        bindMedicationFields();
        bindReasonState();
    }
}
