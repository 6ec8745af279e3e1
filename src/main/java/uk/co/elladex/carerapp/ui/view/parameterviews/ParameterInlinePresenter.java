/*
 * Presenter for single-choice inline parameters; bind stores the view, value, choices and
 * parameter and redraws, and onChoiceSelected relies on those stored fields.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import java.util.Collection;

import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface ParameterInlinePresenter {

    void bind(ParameterInlineContract view, ParameterValue2 parameterValue, boolean jsonAutoSave,
              Collection choices, Parameter parameter);

    void onChoiceSelected(Object choice);
}
