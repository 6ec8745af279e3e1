/*
 * Looks up the header row's container and label by id and assigns them to a SeparatorViewHolder,
 * failing if either view is missing or of another type. unbind clears both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package uk.co.elladex.carerapp.ui.rota;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class SeparatorViewHolder_ViewBinding implements Unbinder {
  private SeparatorViewHolder target;

  public SeparatorViewHolder_ViewBinding(SeparatorViewHolder target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", TextView.class);
  }

  @Override
  public void unbind() {
    SeparatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.labelView = null;
  }
}
