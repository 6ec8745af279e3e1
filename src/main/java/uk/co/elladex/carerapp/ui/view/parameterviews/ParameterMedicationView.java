/*
 * Displays a medication parameter. setupView passes the value's coerced value to
 * ParameterMedicationPresenter, which fills the name, quantity and reason through the setters here
 * and may hide the reason or colour the quantity as an error. populateValue only notifies
 * listeners, and taps on the parameter are ignored.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class ParameterMedicationView extends ParameterView
    implements ParameterMedicationContract {

  @BindView(R.id.medication_title_text) TextView medicationTitleText;
  @BindView(R.id.reason_text) TextView reasonText;
  @BindView(R.id.quantity_text) TextView quantityText;
  @BindView(R.id.divider_view) View dividerView;

  @Inject ParameterMedicationPresenter presenter;

  public ParameterMedicationView(Context context, boolean isReadOnly) {
    super(context, isReadOnly);
    injectDependencies();
  }

  private void injectDependencies() {
    getViewComponent().handleParameterMedicationView(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.view_parameter_medication;
  }

  @Override protected void setupView(ParameterValue2 value) {
    presenter.bindMedication(this, value.getCoercedValue());
  }

  @Override protected void populateValue(ParameterValue2 value) {
    notifyListeners();
  }

  @Override protected void onParameterClicked() {
    //no-op
  }

  @Override public void setMedicationName(String name) {
    medicationTitleText.setText(name);
  }

  @Override public void setMedicationQuantity(String quantity) {
    quantityText.setText(quantity);
  }

  @Override public void setMedicationReason(String reason) {
    reasonText.setText(reason);
  }

  @Override public void hideReason() {
    // Once hidden, the reason stays GONE, since nothing in this class makes it visible again.
    reasonText.setVisibility(GONE);
  }

  @Override public void setQuantityTextColour(boolean isError) {
    // isError picks one of two colour resource ids, which ContextCompat resolves for this view's
    // context.
    quantityText.setTextColor(ContextCompat.getColor(getContext(),
        isError ? 2131100565 : 2131099804));
  }

  @Override public void clearReason() {
    //no-op
  }
}
