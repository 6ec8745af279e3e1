/*
 * Binds the contact person holder's six views. The constructor looks up each view by id in the
 * source view and stores it in the holder's field; findRequiredViewAsType checks that each one is
 * present and of the stated type. unbind nulls those fields and drops the holder reference. It
 * works once, and a second call throws IllegalStateException. Both methods have to list the same
 * fields, so that every view bound is also released.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class EmergencyInformationContactPersonViewHolder_ViewBinding implements Unbinder {
  private EmergencyInformationContactPersonViewHolder target;

  public EmergencyInformationContactPersonViewHolder_ViewBinding(
      EmergencyInformationContactPersonViewHolder target, View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.personPhoto = Utils.findRequiredViewAsType(source, R.id.person_photo, "field 'personPhoto'", RoundedImageWithBorder.class);
    target.observations = Utils.findRequiredViewAsType(source, R.id.observations, "field 'observations'", TextView.class);
    target.personRole = Utils.findRequiredViewAsType(source, R.id.person_role, "field 'personRole'", TextView.class);
    target.personItemPhoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_item_phone_recycler_view, "field 'personItemPhoneRecyclerView'", RecyclerView.class);
    target.archivedContact = Utils.findRequiredViewAsType(source, R.id.archived_contact, "field 'archivedContact'", TextView.class);
  }

  @Override
  public void unbind() {
    EmergencyInformationContactPersonViewHolder target = this.target;
    // Because target is cleared just after this check, any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.personPhoto = null;
    target.observations = null;
    target.personRole = null;
    target.personItemPhoneRecyclerView = null;
    target.archivedContact = null;
  }
}
