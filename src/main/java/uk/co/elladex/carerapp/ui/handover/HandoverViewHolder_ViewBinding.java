/*
 * Binds and releases the view fields of a HandoverViewHolder. The constructor finds each field's
 * view by id in the source view and casts it to the field's type, and unbind sets the same sixteen
 * fields back to null. Utils.findRequiredViewAsType throws when an id is missing or has the wrong
 * type, so the layout must contain all of these views.
 */
package uk.co.elladex.carerapp.ui.handover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class HandoverViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds a value only between construction and unbind; null afterwards marks the binding as
   * released.
   */
  private HandoverViewHolder target;

  public HandoverViewHolder_ViewBinding(HandoverViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the view cannot be found or
    // cast.
    target.abilities = Utils.findRequiredViewAsType(source, R.id.badge1, "field 'abilities'", BadgeView.class);
    target.allergies = Utils.findRequiredViewAsType(source, R.id.badge2, "field 'allergies'", BadgeView.class);
    target.awi = Utils.findRequiredViewAsType(source, R.id.badge3, "field 'awi'", BadgeView.class);
    target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.badgeLayout, "field 'badgeLayout'", ConstraintLayout.class);
    target.covid19 = Utils.findRequiredViewAsType(source, R.id.badge10, "field 'covid19'", BadgeView.class);
    target.diet = Utils.findRequiredViewAsType(source, R.id.diet, "field 'diet'", BadgeView.class);
    target.respect = Utils.findRequiredViewAsType(source, R.id.respect, "field 'respect'", BadgeView.class);
    target.dnacpr = Utils.findRequiredViewAsType(source, R.id.dnacpr, "field 'dnacpr'", BadgeView.class);
    target.dols = Utils.findRequiredViewAsType(source, R.id.dols, "field 'dols'", BadgeView.class);
    target.interactions = Utils.findRequiredViewAsType(source, R.id.interactions, "field 'interactions'", LinearLayout.class);
    // line is a plain View, so findRequiredView is used with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.noHandover = Utils.findRequiredViewAsType(source, R.id.no_handover_text, "field 'noHandover'", TextView.class);
    target.residentAddress = Utils.findRequiredViewAsType(source, R.id.resident_address, "field 'residentAddress'", TextView.class);
    target.residentFullName = Utils.findRequiredViewAsType(source, R.id.resident_full_name, "field 'residentFullName'", TextView.class);
    target.residentName = Utils.findRequiredViewAsType(source, R.id.resident_name, "field 'residentName'", TextView.class);
    target.residentPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'residentPhoto'", RoundedImageWithBorder.class);
  }

  @Override
  public void unbind() {
    HandoverViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views, so the views are no
    // longer held through it.
    target.abilities = null;
    target.allergies = null;
    target.awi = null;
    target.badgeLayout = null;
    target.covid19 = null;
    target.diet = null;
    target.respect = null;
    target.dnacpr = null;
    target.dols = null;
    target.interactions = null;
    target.line = null;
    target.noHandover = null;
    target.residentAddress = null;
    target.residentFullName = null;
    target.residentName = null;
    target.residentPhoto = null;
  }
}
