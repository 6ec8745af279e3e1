/*
 * Presenter for multi-select parameters; MultipleChoicesPresenterImpl needs attachView called
 * before bind or onChoiceClicked.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface ParameterArrayPresenter {

    void bind(ParameterValue2 computedParameter);

    void onChoiceClicked(int position);

    void attachView(ParameterArrayContract view);
}
