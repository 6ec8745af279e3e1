/*
 * Binds the header's view fields to their views and clears them again. The constructor first lets
 * the ConstraintBaseView binding run, then looks up each of the header's @BindView fields in the
 * source view by resource id, checking its type. unbind nulls them and then hands over to the
 * superclass. The ids here must match the @BindView annotations on ClientProfileHeader.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;

public class ClientProfileHeader_ViewBinding extends ConstraintBaseView_ViewBinding {
  private ClientProfileHeader target;

  public ClientProfileHeader_ViewBinding(ClientProfileHeader target, View source) {
    super(target, source);
    this.target = target;
    // Butterknife's findRequiredViewAsType throws if the id is absent from source or the view is
    // of another type, and the quoted field description goes into the message. So a layout lacking
    // any of these views fails at bind time.
    target.address = Utils.findRequiredViewAsType(source, 2131361893, "field 'address'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, 2131361902, "field 'age'", TextView.class);
    target.carePlan = Utils.findRequiredViewAsType(source, 2131362047, "field 'carePlan'", ImageView.class);
    target.solbeVan = Utils.findRequiredViewAsType(source, 2131362092, "field 'solbeVan'", ImageView.class);
    target.badgeLayout = Utils.findRequiredViewAsType(source, 2131361989, "field 'badgeLayout'", ConstraintLayout.class);
    target.respect = Utils.findRequiredViewAsType(source, 2131362999, "field 'respect'", BadgeView.class);
    target.dnacpr = Utils.findRequiredViewAsType(source, 2131362237, "field 'dnacpr'", BadgeView.class);
    target.dols = Utils.findRequiredViewAsType(source, 2131362241, "field 'dols'", BadgeView.class);
    target.covid19 = Utils.findRequiredViewAsType(source, 2131362180, "field 'covid19'", BadgeView.class);
    target.abilities = Utils.findRequiredViewAsType(source, 2131361807, "field 'abilities'", BadgeView.class);
    target.allergies = Utils.findRequiredViewAsType(source, 2131361928, "field 'allergies'", BadgeView.class);
    target.awi = Utils.findRequiredViewAsType(source, 2131361980, "field 'awi'", BadgeView.class);
    target.diet = Utils.findRequiredViewAsType(source, 2131362227, "field 'diet'", BadgeView.class);
    target.header = Utils.findRequiredViewAsType(source, 2131363023, "field 'header'", ConstraintLayout.class);
    target.profile = Utils.findRequiredViewAsType(source, 2131362938, "field 'profile'", ImageView.class);
    target.profilePhoto = Utils.findRequiredViewAsType(source, 2131362939, "field 'profilePhoto'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, 2131363273, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131363289, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ClientProfileHeader target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the header drop its views after unbinding; any access to them
    // afterwards sees null.
    target.address = null;
    target.age = null;
    target.carePlan = null;
    target.solbeVan = null;
    target.badgeLayout = null;
    target.respect = null;
    target.dnacpr = null;
    target.dols = null;
    target.covid19 = null;
    target.abilities = null;
    target.allergies = null;
    target.awi = null;
    target.diet = null;
    target.header = null;
    target.profile = null;
    target.profilePhoto = null;
    target.title = null;
    target.toolbar = null;

    // The superclass unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
