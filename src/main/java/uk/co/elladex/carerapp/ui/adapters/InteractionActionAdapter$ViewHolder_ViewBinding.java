/*
 * ButterKnife binding for InteractionActionAdapter.ViewHolder. It looks up the required
 * interaction_action TextView and stores it in the holder's field, and unbind clears that field.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class InteractionActionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractionActionAdapter.ViewHolder target;

  public InteractionActionAdapter$ViewHolder_ViewBinding(InteractionActionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.interactionAction = Utils.findRequiredViewAsType(source, R.id.interaction_action, "field 'interactionAction'", TextView.class);
  }

  @Override
  public void unbind() {
    InteractionActionAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionAction = null;
  }
}
