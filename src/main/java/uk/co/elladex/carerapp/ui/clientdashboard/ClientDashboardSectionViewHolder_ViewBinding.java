/*
 * Fills the six view fields of ClientDashboardSectionViewHolder from the row view, failing with an
 * IllegalStateException that names the field if an id is missing or its view has another type.
 * unbind sets those fields back to null and may run only once, since a second call throws.
 */
package uk.co.elladex.carerapp.ui.clientdashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientDashboardSectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder whose fields it clears.
   */
  private ClientDashboardSectionViewHolder target;

  public ClientDashboardSectionViewHolder_ViewBinding(ClientDashboardSectionViewHolder target,
      View source) {
    this.target = target;

    target.sectionBadge = Utils.findRequiredViewAsType(source, R.id.careplan_section_badge, "field 'sectionBadge'", BadgeView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.careplan_section_title, "field 'sectionTitle'", TextView.class);
    target.sectionIcon = Utils.findRequiredViewAsType(source, R.id.careplan_section_icon, "field 'sectionIcon'", CategoryView.class);
    target.sectionList = Utils.findRequiredViewAsType(source, R.id.careplan_section_list, "field 'sectionList'", MyTextView.class);
    target.sectionLastUpdatedDays = Utils.findRequiredViewAsType(source, R.id.careplan_section_lastupdated_days, "field 'sectionLastUpdatedDays'", TextView.class);
    target.sectionDatapointLastUpdated = Utils.findRequiredViewAsType(source, R.id.careplan_section_datapoints_lastupdated, "field 'sectionDatapointLastUpdated'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientDashboardSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated call fail at the check above.
    this.target = null;

    target.sectionBadge = null;
    target.sectionTitle = null;
    target.sectionIcon = null;
    target.sectionList = null;
    target.sectionLastUpdatedDays = null;
    target.sectionDatapointLastUpdated = null;
  }
}
