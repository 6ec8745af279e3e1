/*
 * Assigns the three ClientProfileContactDetails fields by id from the container: two LinearLayouts
 * and a MyTextView, each required and type-checked. unbind nulls them and the target, and a second
 * unbind throws IllegalStateException.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientProfileContactDetails_ViewBinding implements Unbinder {
  private ClientProfileContactDetails target;

  public ClientProfileContactDetails_ViewBinding(ClientProfileContactDetails target,
      View source) {
    this.target = target;

    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_info_widget, "field 'addressLayout'", LinearLayout.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_data, "field 'emailText'", MyTextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_info_widget, "field 'phoneLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientProfileContactDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.emailText = null;
    target.phoneLayout = null;
  }
}
