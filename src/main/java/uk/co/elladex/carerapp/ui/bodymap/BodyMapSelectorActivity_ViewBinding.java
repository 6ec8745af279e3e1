/*
 * Binds the selector view on top of the parent activity's bindings, and unbinds in the reverse
 * order. It clears its own field first, then lets the parent unbind. A second unbind throws.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class BodyMapSelectorActivity_ViewBinding extends ParentActivity_ViewBinding {
  private BodyMapSelectorActivity target;

  public BodyMapSelectorActivity_ViewBinding(BodyMapSelectorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bodyMapSelectorView = Utils.findRequiredViewAsType(source, R.id.body_map_selector, "field 'bodyMapSelectorView'", BodyMapSelectorView.class);
  }

  @Override
  public void unbind() {
    BodyMapSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyMapSelectorView = null;

    super.unbind();
  }
}
