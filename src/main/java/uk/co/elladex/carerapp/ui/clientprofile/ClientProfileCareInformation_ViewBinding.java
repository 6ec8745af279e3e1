/*
 * Assigns the six ClientProfileCareInformation fields by id from the container. Each must exist as
 * a MyTextView, or the lookup throws. unbind nulls them and the stored target, and throws
 * IllegalStateException on a second call. No click listeners are wired, so there is nothing else
 * to release.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientProfileCareInformation_ViewBinding implements Unbinder {
  private ClientProfileCareInformation target;

  public ClientProfileCareInformation_ViewBinding(ClientProfileCareInformation target,
      View source) {
    this.target = target;

    target.admissionDate = Utils.findRequiredViewAsType(source, R.id.admission_date_widget, "field 'admissionDate'", MyTextView.class);
    target.careType = Utils.findRequiredViewAsType(source, R.id.care_type_widget, "field 'careType'", MyTextView.class);
    target.clientStatus = Utils.findRequiredViewAsType(source, R.id.client_status_badge, "field 'clientStatus'", MyTextView.class);
    target.clientStatusTitle = Utils.findRequiredViewAsType(source, R.id.client_status_title, "field 'clientStatusTitle'", MyTextView.class);
    target.keyWorkers = Utils.findRequiredViewAsType(source, R.id.key_workers_widget, "field 'keyWorkers'", MyTextView.class);
    target.nhsNumber = Utils.findRequiredViewAsType(source, R.id.nhs_number_widget, "field 'nhsNumber'", MyTextView.class);
  }

  @Override
  public void unbind() {
    ClientProfileCareInformation target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.admissionDate = null;
    target.careType = null;
    target.clientStatus = null;
    target.clientStatusTitle = null;
    target.keyWorkers = null;
    target.nhsNumber = null;
  }
}
