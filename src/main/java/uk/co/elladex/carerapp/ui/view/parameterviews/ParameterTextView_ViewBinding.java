/*
 * Butter Knife binding for the text parameter view, built on the parent binding. The outer layout
 * is looked up as optional, so it is null when the layout file has no such id; the EditText is
 * required. unbind nulls both before the parent's fields.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterTextView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterTextView target;

  public ParameterTextView_ViewBinding(ParameterTextView target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup returns null instead of failing, which is why the view guards every use
    // of parameterViewLayout.
    target.parameterViewLayout = Utils.findOptionalViewAsType(source, R.id.parameterViewLayout, "field 'parameterViewLayout'", LinearLayout.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'valueView'", EditText.class);
  }

  @Override
  public void unbind() {
    ParameterTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parameterViewLayout = null;
    target.valueView = null;

    super.unbind();
  }
}
