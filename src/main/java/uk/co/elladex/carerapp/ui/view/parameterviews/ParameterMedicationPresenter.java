/*
 * Fills a medication view from a coerced value that holds a medication value.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.data.model.CoercedValue;

public interface ParameterMedicationPresenter {
    void bindMedication(ParameterMedicationContract view, CoercedValue coercedValue);
}
