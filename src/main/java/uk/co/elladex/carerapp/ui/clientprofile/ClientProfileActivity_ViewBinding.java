/*
 * Extends the parent activity's binding with the five ClientProfileActivity views. Each view is
 * required and type-checked against the layout, so a missing or mistyped id throws. unbind clears
 * this class's fields first and then lets the parent clear its own; a second call throws.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class ClientProfileActivity_ViewBinding extends ParentActivity_ViewBinding {
  private ClientProfileActivity target;

  public ClientProfileActivity_ViewBinding(ClientProfileActivity target, View source) {
    // The parent binds its inherited views before this class adds its own.
    super(target, source);

    this.target = target;

    target.aboutMeLayout = Utils.findRequiredViewAsType(source, R.id.client_profile_about_me_layout, "field 'aboutMeLayout'", ConstraintLayout.class);
    target.careInformationLayout = Utils.findRequiredViewAsType(source, R.id.client_profile_care_information_layout, "field 'careInformationLayout'", ConstraintLayout.class);
    target.contactDetailsLayout = Utils.findRequiredViewAsType(source, R.id.client_profile_contact_details_layout, "field 'contactDetailsLayout'", ConstraintLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.client_profile_header, "field 'header'", ClientProfileHeaderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClientProfileActivity target = this.target;
    // A repeated unbind fails here, before the parent is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutMeLayout = null;
    target.careInformationLayout = null;
    target.contactDetailsLayout = null;
    target.header = null;
    target.swipeRefreshLayout = null;

    // Called last so the parent clears its own state after this class's fields.
    super.unbind();
  }
}
