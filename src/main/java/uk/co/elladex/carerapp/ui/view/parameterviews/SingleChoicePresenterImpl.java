/*
 * Shows a single-choice parameter as checkable options: bind stores the view, value, parameter and
 * choices and redraws. onChoiceSelected passes each pick to the choice provider along with the
 * parameter's required flag. The provider derives the current choice from the value and builds the
 * option list.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import java.util.Collection;
import java.util.List;

import app.forms.StringUtils;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.parameters.ParameterChoices;

public class SingleChoicePresenterImpl implements ParameterInlinePresenter {

    private ParameterChoices choiceProvider;
    private ParameterInlineContract view;
    private ParameterValue2 value;
    private Parameter parameter;
    private Collection choices;

    public SingleChoicePresenterImpl(ParameterChoices choiceProvider) {
        this.choiceProvider = choiceProvider;
    }

    private void updateChoices(CoercedChoice defaultChoice, ParameterValue2 value) {
        // A blank option is requested only when the parameter is not required. Each option is
        // checked if it equals the current choice, or, when there is no current choice, if its
        // value text is empty.
        List<CoercedChoice> choices = choiceProvider.buildChoiceList(defaultChoice, this.choices, !parameter.isRequired());
        for (CoercedChoice choice : choices) {
            view.setChoiceChecked(choice.equals(defaultChoice) || isBlankDefault(defaultChoice, choice), choice);
        }
        view.setParameterValuesContainerOnCheckedChangeListener(value);
    }

    private boolean isBlankDefault(CoercedChoice defaultChoice, CoercedChoice choice) {
        return defaultChoice == null && StringUtils.isNullOrEmpty(choice.getValue().toString());
    }

    private void refresh(boolean jsonAutoSave) {
        // Clears the previous options before the current choice is resolved and the options are
        // rebuilt; updateDefault runs only when jsonAutoSave is true.
        view.clearChoices();
        CoercedChoice defaultChoice = choiceProvider.getChoice(value);
        view.displayValue(value);
        updateChoices(defaultChoice, value);
        if (jsonAutoSave) {
            view.updateDefault();
        }
    }

    @Override
    public void bind(ParameterInlineContract view, ParameterValue2 parameterValue, boolean jsonAutoSave,
                     Collection choices, Parameter parameter) {
        this.view = view;
        this.value = parameterValue;
        this.parameter = parameter;
        this.choices = choices;
        refresh(jsonAutoSave);
    }

    @Override
    public void onChoiceSelected(Object item) {
        // Requires a prior bind, and the item must be a CoercedChoice or the cast throws.
        CoercedChoice choice = (CoercedChoice) item;
        choiceProvider.selectChoice(parameter.isRequired(), value, choice);
    }
}
