/*
 * Butter Knife binding that wires the single round name text view after the parent binding's
 * views. unbind nulls it, then calls the parent; a second call throws.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterRoundView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterRoundView target;

  public ParameterRoundView_ViewBinding(ParameterRoundView target, View source) {
    super(target, source);

    this.target = target;

    // Fails at binding time if the layout lacks this id or the view is not a TextView.
    target.roundValueText = Utils.findRequiredViewAsType(source, R.id.round_value_text, "field 'roundValueText'", TextView.class);
  }

  @Override
  public void unbind() {
    ParameterRoundView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundValueText = null;

    super.unbind();
  }
}
