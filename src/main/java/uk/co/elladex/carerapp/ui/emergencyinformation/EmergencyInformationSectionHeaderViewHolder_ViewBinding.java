/*
 * Connects the header holder to its one view. The constructor finds header_text in the source
 * view, checks it exists and is a TextView, and stores it. unbind clears that field and the holder
 * reference, and throws IllegalStateException if called again.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class EmergencyInformationSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private EmergencyInformationSectionHeaderViewHolder target;

  public EmergencyInformationSectionHeaderViewHolder_ViewBinding(
      EmergencyInformationSectionHeaderViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmergencyInformationSectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
