/*
 * Binds BodyMapArchivedActivity's recycler and swipe-refresh fields after the parent binding has
 * bound the inherited ones. A lookup throws, naming the field, if either view is missing or has
 * the wrong type. unbind clears both fields, rejects a second call and then lets the parent clear
 * its own bindings.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class BodyMapArchivedActivity_ViewBinding extends ParentActivity_ViewBinding {
  private BodyMapArchivedActivity target;

  public BodyMapArchivedActivity_ViewBinding(BodyMapArchivedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BodyMapArchivedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
