/*
 * Finds the internet status and pending count TextViews in the source view and stores them on the
 * target, and construction throws if either id is missing. unbind clears both fields and the
 * stored target.
 */
package uk.co.elladex.carerapp.ui.slidemenu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class CountPendingResourcesView_ViewBinding implements Unbinder {
  private CountPendingResourcesView target;

  public CountPendingResourcesView_ViewBinding(CountPendingResourcesView target, View source) {
    this.target = target;

    target.internetStatusView = Utils.findRequiredViewAsType(source, R.id.internet_status, "field 'internetStatusView'", TextView.class);
    target.countPendingResourcesView = Utils.findRequiredViewAsType(source, R.id.countPendingResources, "field 'countPendingResourcesView'", TextView.class);
  }

  @Override
  public void unbind() {
    CountPendingResourcesView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.internetStatusView = null;
    target.countPendingResourcesView = null;
  }
}
