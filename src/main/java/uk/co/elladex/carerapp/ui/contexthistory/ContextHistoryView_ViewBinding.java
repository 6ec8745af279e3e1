/*
 * Binds the two context-history widgets by id into the view's fields; unbind clears them and fails
 * if it is called twice.
 */
package uk.co.elladex.carerapp.ui.contexthistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ContextHistoryView_ViewBinding implements Unbinder {
  private ContextHistoryView target;

  public ContextHistoryView_ViewBinding(ContextHistoryView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing either id fails here at bind time.
    target.tableView = Utils.findRequiredViewAsType(source, R.id.summaries_table, "field 'tableView'", LinearLayout.class);
    target.lastTimeUpdated = Utils.findRequiredViewAsType(source, R.id.last_time_updated, "field 'lastTimeUpdated'", TextView.class);
  }

  @Override
  public void unbind() {
    ContextHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.tableView = null;
    target.lastTimeUpdated = null;
  }
}
