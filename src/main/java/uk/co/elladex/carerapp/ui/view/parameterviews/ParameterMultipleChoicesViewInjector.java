/*
 * Sets a ParameterMultipleChoicesView's choicePresenter field to the given ParameterChoices,
 * replacing any earlier one, with no null check.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.ui.parameters.ParameterChoices;

public abstract class ParameterMultipleChoicesViewInjector {

    public static void inject(ParameterMultipleChoicesView view, ParameterChoices choicePresenter) {
        view.choicePresenter = choicePresenter;
    }
}
