/*
 * Renders one choice row: its label, a display-only radio showing whether it is selected, and its
 * score from ParameterScoreView. When the choice has a description, the row also gets an info
 * toggle that governs whether the description shows. bindChoice sets the whole row from a
 * Parameter and CoercedChoice, and updateDescription can be called afterwards to show or hide the
 * description alone. Toggling the info selector does not change the description here; the new
 * state only goes to the caller's SelectionListener.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

import app.forms.StringUtils;

public class ParameterMultipleChoicesItemView extends BaseComponentView {

  @BindView(R.id.spinner_item_layout) LinearLayout spinnerDropDownLayout;

  @BindView(R.id.parameter_info_view) ParameterInfoView parameterInfoView;

  @BindView(R.id.parameter_value_view) TextView parameterValueView;

  @BindView(R.id.description_view) TextView descriptionView;

  @BindView(R.id.parameter_score_view) ParameterScoreView parameterScoreView;

  @BindView(R.id.is_selected_view) RadioButton isSelectedView;

  public ParameterMultipleChoicesItemView(Context context) {
    this(context, null);
  }

  public ParameterMultipleChoicesItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ParameterMultipleChoicesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected int getLayoutRes() {
    return R.layout.view_parameter_multiple_choices_item;
  }

  /**
   * GONE removes the layout's space, and making it unclickable as well stops it consuming taps.
   */
  public void hideSpinnerDropDown() {
    spinnerDropDownLayout.setVisibility(View.GONE);
    spinnerDropDownLayout.setClickable(false);
  }

  public void bindChoice(
      Parameter parameter,
      CoercedChoice choice,
      boolean showSelection,
      boolean infoSelected,
      ParameterInfoView.SelectionListener selectionListener) {
    // Description text and the info selector are set only when the choice has a description;
    // otherwise both are hidden so a recycled item view shows nothing from its previous choice.
    if (StringUtils.isNotEmpty(choice.getDescription())) {
      descriptionView.setText(choice.getDescription());
      // Example: infoSelected false leaves the description text set but GONE while the selector
      // shows as unselected; true shows both.
      updateDescription(choice, infoSelected);
      parameterInfoView.bindSelector(infoSelected,
          selected -> notifyInfoSelected(selectionListener, selected));
    } else {
      descriptionView.setVisibility(View.GONE);
      parameterInfoView.setVisibility(View.INVISIBLE);
    }
    parameterValueView.setText(choice.getLabel());
    isSelectedView.setChecked(showSelection);
    // Not clickable, so the radio only mirrors showSelection and a tap on it cannot change its
    // checked state.
    isSelectedView.setClickable(false);
    parameterScoreView.showScore(parameter, choice.getValue());
  }

  public void updateDescription(CoercedChoice choice, boolean shouldDisplayDescription) {
    if (shouldDisplayDescription) {
      // The text is set again so this call works on its own, without bindChoice having run for
      // this choice.
      descriptionView.setText(choice.getDescription());
      descriptionView.setVisibility(View.VISIBLE);
    } else {
      descriptionView.setVisibility(View.GONE);
    }
  }

  private static void notifyInfoSelected(ParameterInfoView.SelectionListener selectionListener,
      boolean selected) {
    selectionListener.onSelectionChanged(selected);
  }
}
