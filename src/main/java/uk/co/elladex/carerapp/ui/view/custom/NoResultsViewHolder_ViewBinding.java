/*
 * ButterKnife binder that finds the instruction_title TextView under source and stores it in the
 * holder's title field, failing if it is missing or of another type. unbind clears it and throws
 * if the binding was already cleared.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class NoResultsViewHolder_ViewBinding implements Unbinder {
  private NoResultsViewHolder target;

  public NoResultsViewHolder_ViewBinding(NoResultsViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.instruction_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NoResultsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
