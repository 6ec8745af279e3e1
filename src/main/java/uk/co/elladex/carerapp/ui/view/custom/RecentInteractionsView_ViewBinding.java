/*
 * ButterKnife binder that finds the recycler_view RecyclerView under source and stores it in the
 * view's recyclerView field, failing if it is missing or of another type. unbind clears it and
 * throws if the binding was already cleared.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class RecentInteractionsView_ViewBinding implements Unbinder {
  private RecentInteractionsView target;

  public RecentInteractionsView_ViewBinding(RecentInteractionsView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentInteractionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
