/*
 * Connects a GroupedParametersView to its layout. The constructor finds the heading, container and
 * service-logs views in the source hierarchy, assigns the first two to the target's fields, and
 * routes clicks on the third to onServiceLogsClicked. unbind reverses all of this exactly once.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class GroupedParametersView_ViewBinding implements Unbinder {
  private GroupedParametersView target;

  private View serviceLogsView;

  public GroupedParametersView_ViewBinding(final GroupedParametersView target, View source) {
    this.target = target;

    View view;
    target.groupNameView = Utils.findRequiredViewAsType(source, R.id.grouped_parameters_name, "field 'groupNameView'", TextView.class);
    target.parametersContainerView = Utils.findRequiredViewAsType(source, R.id.grouped_parameters_container, "field 'parametersContainerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.grouped_parameters_service_logs, "method 'onServiceLogsClicked'");
    serviceLogsView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the
    // service-logs action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServiceLogsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupedParametersView target = this.target;
    // The first unbind clears the target reference, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameView = null;
    target.parametersContainerView = null;

    serviceLogsView.setOnClickListener(null);
    serviceLogsView = null;
  }
}
