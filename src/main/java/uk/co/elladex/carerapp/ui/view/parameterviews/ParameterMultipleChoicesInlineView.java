/*
 * Shows a multiple-choice parameter as a RadioGroup of buttons built at bind time, plus a score
 * view. setupView hands the value, forEditing and the parameter's choices to
 * ParameterInlinePresenter, which drives the buttons through the contract methods. A checked
 * button's CoercedChoice tag goes back to the presenter, after which the score is redrawn and
 * listeners are notified.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import javax.inject.Inject;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.widgets.MyRadioButton;

public class ParameterMultipleChoicesInlineView extends ParameterView
    implements ParameterInlineContract {

  @BindView(R.id.parameter_values_container) RadioGroup parameterValuesContainer;
  @BindView(R.id.parameter_score_view) ParameterScoreView parameterScoreView;
  @Inject ParameterInlinePresenter presenter;

  public ParameterMultipleChoicesInlineView(Context context, boolean isReadOnly) {
    super(context, isReadOnly);
    getViewComponent().handleParameterMultipleChoicesInlineView(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.view_parameter_multiple_choices_inline;
  }

  @Override protected void setupView(ParameterValue2 value) {
    presenter.bind(this, value, forEditing, getParameter().getMultipleChoices(), getParameter());
  }

  @Override protected void populateValue(ParameterValue2 value) {
    notifyListeners();
  }

  @Override protected void onParameterClicked() {
    //no-op
  }

  @Override public void setParameterValuesContainerOnCheckedChangeListener(
      ParameterValue2 value) {
    parameterValuesContainer.setOnCheckedChangeListener(
        (group, checkedId) -> onChoiceChecked(value, group, checkedId));
  }

  @Override public void setChoiceChecked(boolean isSelected, CoercedChoice choice) {
    RadioButton button = createChoiceButton(choice);
    // The button is added before check because RadioGroup gives a child without an id a generated
    // id when it is added; calling check first would use an unset id. If the checked-change
    // listener is already set, check also fires onChoiceChecked.
    parameterValuesContainer.addView(button);
    if (isSelected) {
      parameterValuesContainer.check(button.getId());
    }
  }

  @Override public void updateDefault() {
    for (int i = 0; i < parameterValuesContainer.getChildCount(); i++) {
      // Only buttons already added are disabled; any added afterwards stay enabled.
      parameterValuesContainer.getChildAt(i).setEnabled(false);
    }
  }

  @Override public void clearChoices() {
    parameterValuesContainer.removeAllViews();
  }

  @Override public void displayValue(ParameterValue2 value) {
    parameterScoreView.showScore(getParameter(), value.primitiveValue());
  }

  private RadioButton createChoiceButton(CoercedChoice choice) {
    RadioButton button = new MyRadioButton(getContext());
    // The tag is the CoercedChoice itself, which onChoiceChecked reads back to tell the presenter
    // which choice was picked.
    button.setTag(choice);
    button.setText(choice.getLabel());
    return button;
  }

  private void onChoiceChecked(ParameterValue2 value, RadioGroup group, int checkedId) {
    RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
    presenter.onChoiceSelected(checkedRadioButton.getTag());
    // Reads value.primitiveValue() only after presenter.onChoiceSelected has run, so any change
    // the presenter makes to value shows in the score.
    parameterScoreView.showScore(getParameter(), value.primitiveValue());
    notifyListeners();
  }
}
