/*
 * Binds the section holder's ten views. The constructor looks up each view by id in the source
 * view and stores it in the holder's field; findRequiredViewAsType checks that each one is present
 * and of the stated type. The ambulance views are bound with the rest, so every field is set
 * whichever layout bindSection later picks. unbind releases them all and clears the holder
 * reference. It works only once, and a second call throws IllegalStateException.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class EmergencyInformationSectionViewHolder_ViewBinding implements Unbinder {
  private EmergencyInformationSectionViewHolder target;

  public EmergencyInformationSectionViewHolder_ViewBinding(
      EmergencyInformationSectionViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw with the field named in
    // its message, so a layout lacking any of these views fails at construction.
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    target.sectionList = Utils.findRequiredViewAsType(source, R.id.section_list, "field 'sectionList'", MyTextView.class);
    target.sectionLastUpdatedDays = Utils.findRequiredViewAsType(source, R.id.section_last_updated_days, "field 'sectionLastUpdatedDays'", TextView.class);
    target.sectionDatapointLastUpdated = Utils.findRequiredViewAsType(source, R.id.section_datapoint_last_updated, "field 'sectionDatapointLastUpdated'", LinearLayout.class);
    target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recycler_view, "field 'contactRecyclerView'", RecyclerView.class);
    target.ambulanceSection = Utils.findRequiredViewAsType(source, R.id.ambulance_section, "field 'ambulanceSection'", ConstraintLayout.class);
    target.ambulanceIcon = Utils.findRequiredViewAsType(source, R.id.ambulance_icon, "field 'ambulanceIcon'", RoundedImageWithBorder.class);
    target.ambulanceTitle = Utils.findRequiredViewAsType(source, R.id.ambulance_title, "field 'ambulanceTitle'", MyTextView.class);
    target.ambulanceNumber = Utils.findRequiredViewAsType(source, R.id.ambulance_number, "field 'ambulanceNumber'", MyTextView.class);
    target.ambulanceText = Utils.findRequiredViewAsType(source, R.id.ambulance_text, "field 'ambulanceText'", MyTextView.class);
  }

  @Override
  public void unbind() {
    EmergencyInformationSectionViewHolder target = this.target;
    // Second and later calls fail here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
    target.sectionList = null;
    target.sectionLastUpdatedDays = null;
    target.sectionDatapointLastUpdated = null;
    target.contactRecyclerView = null;
    target.ambulanceSection = null;
    target.ambulanceIcon = null;
    target.ambulanceTitle = null;
    target.ambulanceNumber = null;
    target.ambulanceText = null;
  }
}
