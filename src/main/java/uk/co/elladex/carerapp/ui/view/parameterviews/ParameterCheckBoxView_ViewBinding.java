/*
 * Binds ParameterCheckBoxView's checkBox field to the R.id.checkbox child of the source view after
 * the base ParameterView binding runs, and clears it again on unbind.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterCheckBoxView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterCheckBoxView target;

  public
  ParameterCheckBoxView_ViewBinding(ParameterCheckBoxView target, View source) {
    super(target, source);

    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    ParameterCheckBoxView target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.checkBox = null;

    super.unbind();
  }
}
