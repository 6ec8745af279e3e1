/*
 * Butter Knife binding for the total score view, on top of the parent binding. It finds the score
 * text and the badge image by id, failing if either is missing; unbind nulls them, then calls the
 * parent, and a second call throws.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterTotalScoreView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterTotalScoreView target;

  public ParameterTotalScoreView_ViewBinding(ParameterTotalScoreView target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout lacking either id fails when bound.
    target.valueView = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'valueView'", TextView.class);
    target.scoreBackground = Utils.findRequiredViewAsType(source, R.id.score_background, "field 'scoreBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParameterTotalScoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueView = null;
    target.scoreBackground = null;

    super.unbind();
  }
}
