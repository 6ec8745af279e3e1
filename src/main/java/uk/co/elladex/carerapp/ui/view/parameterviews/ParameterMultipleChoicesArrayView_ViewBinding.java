/*
 * Binds the ListView with id list_view_multiple_choices_array into multipleChoicesArrayView after
 * the base binding, and nulls it before clearing the base fields on unbind.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterMultipleChoicesArrayView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterMultipleChoicesArrayView target;

  public ParameterMultipleChoicesArrayView_ViewBinding(ParameterMultipleChoicesArrayView target, View source) {
    super(target, source);

    this.target = target;

    target.multipleChoicesArrayView = Utils.findRequiredViewAsType(source, R.id.list_view_multiple_choices_array, "field 'multipleChoicesArrayView'", ListView.class);
  }

  @Override
  public void unbind() {
    ParameterMultipleChoicesArrayView target = this.target;
    if (target == null) {
      // A second unbind throws, as the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.multipleChoicesArrayView = null;

    super.unbind();
  }
}
