/*
 * Binds the holder's single text view by id and checks that it exists and is a TextView. unbind
 * nulls it and the holder reference, and throws IllegalStateException on a second call.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class TelephoneNumberViewHolder_ViewBinding implements Unbinder {
  private TelephoneNumberViewHolder target;

  public TelephoneNumberViewHolder_ViewBinding(TelephoneNumberViewHolder target, View source) {
    this.target = target;

    target.telephoneNumber = Utils.findRequiredViewAsType(source, R.id.telephone_number, "field 'telephoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TelephoneNumberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telephoneNumber = null;
  }
}
