/*
 * Assigns ArchiveConditionDialog's four radio-button fields from the dialog's view hierarchy and
 * clears them again on unbind. Each lookup throws, naming the field, if its id is missing or its
 * view is not a MyRadioButton. unbind throws if the bindings were already cleared.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyRadioButton;

public class ArchiveConditionDialog_ViewBinding implements Unbinder {
  private ArchiveConditionDialog target;

  public ArchiveConditionDialog_ViewBinding(ArchiveConditionDialog target, View source) {
    this.target = target;

    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", MyRadioButton.class);
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", MyRadioButton.class);
    target.twoDays = Utils.findRequiredViewAsType(source, R.id.two_days_ago, "field 'twoDays'", MyRadioButton.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'selectDate'", MyRadioButton.class);
  }

  @Override
  public void unbind() {
    ArchiveConditionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.today = null;
    target.yesterday = null;
    target.twoDays = null;
    target.selectDate = null;
  }
}
