/*
 * Wires the load-more click for InstanceTimelineShowMoreHolder. The constructor finds the required
 * view, keeps a reference to it, and installs a DebouncingOnClickListener that calls onShowMore;
 * unbind removes that listener.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class InstanceTimelineShowMoreHolder_ViewBinding implements Unbinder {
  private InstanceTimelineShowMoreHolder target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View clickView;

  public InstanceTimelineShowMoreHolder_ViewBinding(final InstanceTimelineShowMoreHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.timeline_load_more, "method 'onShowMore'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
  }

  @Override
  public void unbind() {
    InstanceTimelineShowMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
