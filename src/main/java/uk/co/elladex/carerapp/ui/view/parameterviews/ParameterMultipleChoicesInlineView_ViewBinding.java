/*
 * Binds the RadioGroup parameter_values_container and the ParameterScoreView parameter_score_view
 * into the inline choices view after the base ParameterView binding. On unbind it nulls both
 * before the base fields are cleared.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterMultipleChoicesInlineView_ViewBinding extends ParameterView_ViewBinding {

  private ParameterMultipleChoicesInlineView target;

  public ParameterMultipleChoicesInlineView_ViewBinding(ParameterMultipleChoicesInlineView target, View source) {
    super(target, source);

    this.target = target;

    target.parameterValuesContainer = Utils.findRequiredViewAsType(source, R.id.parameter_values_container, "field 'parameterValuesContainer'", RadioGroup.class);
    target.parameterScoreView = Utils.findRequiredViewAsType(source, R.id.parameter_score_view, "field 'parameterScoreView'", ParameterScoreView.class);
  }

  @Override
  public void unbind() {
    ParameterMultipleChoicesInlineView target = this.target;
    if (target == null) {
      // A repeated unbind throws because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.parameterValuesContainer = null;
    target.parameterScoreView = null;

    super.unbind();
  }
}
