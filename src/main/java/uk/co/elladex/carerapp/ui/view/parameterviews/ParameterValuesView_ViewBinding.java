/*
 * Butter Knife binding that finds the values container by id, failing if the layout lacks it.
 * unbind nulls the field; a second call throws because the target is already cleared.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterValuesView_ViewBinding implements Unbinder {
  private ParameterValuesView target;

  public ParameterValuesView_ViewBinding(ParameterValuesView target, View source) {
    this.target = target;

    // The container is required and must be a LinearLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.values_layout, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParameterValuesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
