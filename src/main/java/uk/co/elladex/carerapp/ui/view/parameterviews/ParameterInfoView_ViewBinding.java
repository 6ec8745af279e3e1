/*
 * Binds ParameterInfoView's info_selector ImageView into infoSelectorView and clears it on unbind;
 * it has no base binding, so neither method calls super.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterInfoView_ViewBinding implements Unbinder {
  private ParameterInfoView target;

  public ParameterInfoView_ViewBinding(ParameterInfoView target, View source) {
    this.target = target;

    target.infoSelectorView = Utils.findRequiredViewAsType(source, R.id.info_selector, "field 'infoSelectorView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParameterInfoView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.infoSelectorView = null;
  }
}
