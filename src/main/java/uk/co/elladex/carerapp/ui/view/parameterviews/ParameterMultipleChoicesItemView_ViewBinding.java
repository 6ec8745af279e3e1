/*
 * Binds the six child views of ParameterMultipleChoicesItemView into its fields and clears them on
 * unbind; these include the nested ParameterInfoView and ParameterScoreView. It implements
 * Unbinder directly because the item view has no base binding, so neither method calls super. Each
 * lookup requires the id to exist with the given class, otherwise construction fails.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterMultipleChoicesItemView_ViewBinding implements Unbinder {

  private ParameterMultipleChoicesItemView target;

  public ParameterMultipleChoicesItemView_ViewBinding(ParameterMultipleChoicesItemView target, View source) {
    this.target = target;

    target.spinnerDropDownLayout = Utils.findRequiredViewAsType(source, R.id.spinner_item_layout, "field 'spinnerDropDownLayout'", LinearLayout.class);
    target.parameterInfoView = Utils.findRequiredViewAsType(source, R.id.parameter_info_view, "field 'parameterInfoView'", ParameterInfoView.class);
    target.parameterValueView = Utils.findRequiredViewAsType(source, R.id.parameter_value_view, "field 'parameterValueView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'descriptionView'", TextView.class);
    // isSelectedView is bound before parameterScoreView here, the reverse of the field order; the
    // lookups are independent, so the order has no effect.
    target.isSelectedView = Utils.findRequiredViewAsType(source, R.id.is_selected_view, "field 'isSelectedView'", RadioButton.class);
    target.parameterScoreView = Utils.findRequiredViewAsType(source, R.id.parameter_score_view, "field 'parameterScoreView'", ParameterScoreView.class);
  }

  @Override
  public void unbind() {
    ParameterMultipleChoicesItemView target = this.target;
    if (target == null) {
      // A second unbind throws because target is already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.spinnerDropDownLayout = null;
    target.parameterInfoView = null;
    target.parameterValueView = null;
    target.descriptionView = null;
    target.isSelectedView = null;
    target.parameterScoreView = null;
  }
}
