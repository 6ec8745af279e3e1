/*
 * ButterKnife binding for ComputedParametersView. The constructor finds header,
 * computed_parameters and divider in the source view and writes them into the target's fields,
 * throwing if an id is absent or, for the first two, of the wrong type. unbind nulls those fields
 * and the target reference, so a second unbind throws IllegalStateException.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ComputedParametersView_ViewBinding implements Unbinder {

  private ComputedParametersView target;

  public ComputedParametersView_ViewBinding(ComputedParametersView target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", AppCompatTextView.class);
    target.computedParameters = Utils
        .findRequiredViewAsType(source, R.id.computed_parameters, "field 'computedParameters'",
            LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ComputedParametersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.computedParameters = null;
    target.divider = null;
  }
}
