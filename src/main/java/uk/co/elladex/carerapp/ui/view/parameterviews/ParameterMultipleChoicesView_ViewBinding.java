/*
 * Butter Knife binding that looks up the four views of the multiple-choice parameter layout. The
 * constructor first lets the parent binding wire the shared views, then finds each view by id and
 * casts it to the field's type. unbind clears these fields before the parent's, and a second call
 * throws because target is already null.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterMultipleChoicesView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterMultipleChoicesView target;

  public ParameterMultipleChoicesView_ViewBinding(ParameterMultipleChoicesView target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails at construction if the id is missing from the inflated layout or has
    // another type.
    target.parameterInfoView = Utils.findRequiredViewAsType(source, R.id.parameterInfoView, "field 'parameterInfoView'", ParameterInfoView.class);
    target.multipleChoices = Utils.findRequiredViewAsType(source, R.id.multipleChoices, "field 'multipleChoices'", Spinner.class);
    target.parameterScoreView = Utils.findRequiredViewAsType(source, R.id.parameterScoreView, "field 'parameterScoreView'", ParameterScoreView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.parameterInfoDescription, "field 'descriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    ParameterMultipleChoicesView target = this.target;
    // The target is nulled first, so unbinding twice is detected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parameterInfoView = null;
    target.multipleChoices = null;
    target.parameterScoreView = null;
    target.descriptionView = null;

    super.unbind();
  }
}
