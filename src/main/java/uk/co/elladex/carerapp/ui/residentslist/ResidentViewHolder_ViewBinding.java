/*
 * Assigns every bound view field of ResidentViewHolder from the row view and clears them all in
 * unbind. Each lookup requires the view to exist with the stated type; otherwise the constructor
 * throws with the field name in the message. No click listeners are attached here, because the
 * holder sets its own row click in bindResident.
 */
package uk.co.elladex.carerapp.ui.residentslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class ResidentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
   */
  private ResidentViewHolder target;

  public ResidentViewHolder_ViewBinding(ResidentViewHolder target, View source) {
    this.target = target;

    // Fields are written directly, so in the holder they must be visible to this class and not
    // private.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.abilities = Utils.findRequiredViewAsType(source, R.id.abilities, "field 'abilities'", BadgeView.class);
    target.allergies = Utils.findRequiredViewAsType(source, R.id.allergies, "field 'allergies'", BadgeView.class);
    target.awi = Utils.findRequiredViewAsType(source, R.id.awi, "field 'awi'", BadgeView.class);
    target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.badgeLayout, "field 'badgeLayout'", ConstraintLayout.class);
    target.covid19 = Utils.findRequiredViewAsType(source, R.id.covid19, "field 'covid19'", BadgeView.class);
    target.diet = Utils.findRequiredViewAsType(source, R.id.diet, "field 'diet'", BadgeView.class);
    target.respect = Utils.findRequiredViewAsType(source, R.id.respect, "field 'respect'", BadgeView.class);
    target.dnacpr = Utils.findRequiredViewAsType(source, R.id.dnacpr, "field 'dnacpr'", BadgeView.class);
    target.dols = Utils.findRequiredViewAsType(source, R.id.dols, "field 'dols'", BadgeView.class);
    target.extraInfoView = Utils.findRequiredViewAsType(source, R.id.extra_info_view, "field 'extraInfoView'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundedImageWithBorder.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResidentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated call fails at
    // the check above.
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.address = null;
    target.abilities = null;
    target.allergies = null;
    target.awi = null;
    target.badgeLayout = null;
    target.covid19 = null;
    target.diet = null;
    target.respect = null;
    target.dnacpr = null;
    target.dols = null;
    target.extraInfoView = null;
    target.fullName = null;
    target.name = null;
    target.photo = null;
    target.status = null;
  }
}
