/*
 * Butter Knife binding for the score badge, implementing Unbinder directly because the view has no
 * parent binding. It finds the badge image and the score text by id; unbind nulls both, and a
 * second call throws.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterScoreView_ViewBinding implements Unbinder {
  private ParameterScoreView target;

  public ParameterScoreView_ViewBinding(ParameterScoreView target, View source) {
    this.target = target;

    // Each lookup fails immediately if the inflated layout lacks the id or the view has another
    // type.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.badge, "field 'circleView'", ImageView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_display, "field 'scoreView'", TextView.class);
  }

  @Override
  public void unbind() {
    ParameterScoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.scoreView = null;
  }
}
