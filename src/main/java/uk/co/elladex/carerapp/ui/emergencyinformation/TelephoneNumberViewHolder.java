/*
 * Shows one phone number in a nested list row. When actions are on, a tap calls the number through
 * the given context, cast to PhoneCallHandler. The constructor injects featureChecker, binds the
 * text view and records its original colours, so bindNumber can restore them.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import app.session.di.DeviceIdProvider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import emergencyinfo.PhoneCallHandler;

import app.datasource.ComponentBuilder;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;

public class TelephoneNumberViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.telephone_number) TextView telephoneNumber;

  @Inject DeviceIdProvider featureChecker;

  /**
   * Used for colours and for the call handler cast, so it has to implement PhoneCallHandler
   * whenever numbers are callable.
   */
  private Context context;

  private ColorStateList defaultTextColors;

  public TelephoneNumberViewHolder(View itemView, Context context) {
    super(itemView);
    this.context = context;
    new ComponentBuilder().fetchData(context).handleTelephoneNumberViewHolder(this);
    ButterKnife.bind(this, itemView);
    defaultTextColors = telephoneNumber.getTextColors();
  }

  private void callNumber(final String contactNumber,
      View view) {

    PhoneCallHandler phoneCallHandler = (PhoneCallHandler) context;
    phoneCallHandler.callPhoneNumber(contactNumber);
  }

  /**
   * With actions off the listener is cleared and the original text colour restored, so a
   * recycled row does not keep a previous number's blue text and call listener.
   */
  public void bindNumber(String number, boolean showAction) {
    if (showAction) {
      telephoneNumber.setText(number);
      telephoneNumber.setTextColor(context.getResources().getColor(R.color.blue));

      // The lambda captures this bind's number, and each rebind replaces the listener with one for
      // the new number.
      telephoneNumber.setOnClickListener((view) -> {
        callNumber(number, view);
      });
    } else {
      telephoneNumber.setText(number);
      telephoneNumber.setTextColor(defaultTextColors);
      telephoneNumber.setOnClickListener(null);
      telephoneNumber.setClickable(false);
    }
  }
}
