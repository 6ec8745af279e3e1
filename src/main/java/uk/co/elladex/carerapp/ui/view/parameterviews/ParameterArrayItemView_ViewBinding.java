/*
 * ButterKnife-style binding for ParameterArrayItemView that looks up the required TextView with id
 * label in the source view. Utils.findRequiredViewAsType raises an exception that names field
 * labelView when that view is absent or of another type.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterArrayItemView_ViewBinding implements Unbinder {
  public ParameterArrayItemView_ViewBinding(ParameterArrayItemView target, View source) {

    TextView labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
