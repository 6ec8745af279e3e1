/*
 * Butter Knife binding that sets ComingInteractionsView's recyclerView from the inflated layout
 * and throws if the id is missing or is not a RecyclerView. unbind clears the field, and a second
 * unbind throws because target is already null.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ComingInteractionsView_ViewBinding implements Unbinder {
  private ComingInteractionsView target;

  public ComingInteractionsView_ViewBinding(ComingInteractionsView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComingInteractionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
