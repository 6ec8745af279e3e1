/*
 * View side of single-choice inline selection: the presenter clears choices, shows the value,
 * checks each choice, attaches the change listener and can update the default.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface ParameterInlineContract {

    void displayValue(ParameterValue2 parameterValue);

    void clearChoices();

    void updateDefault();

    void setParameterValuesContainerOnCheckedChangeListener(ParameterValue2 parameterValue);

    void setChoiceChecked(boolean checked, CoercedChoice choice);
}
