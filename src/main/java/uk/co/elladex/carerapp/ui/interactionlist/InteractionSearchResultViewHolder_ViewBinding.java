/*
 * Binds InteractionSearchResultViewHolder's date view after the superclass binds the inherited row
 * views. unbind clears the date view before delegating to the superclass, and throws if called
 * twice.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class InteractionSearchResultViewHolder_ViewBinding extends InteractionViewHolder_ViewBinding {
  private InteractionSearchResultViewHolder target;

  public InteractionSearchResultViewHolder_ViewBinding(InteractionSearchResultViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws when the row layout lacks textView_fullDate or it is not a TextView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.textView_fullDate, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    InteractionSearchResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;

    super.unbind();
  }
}
