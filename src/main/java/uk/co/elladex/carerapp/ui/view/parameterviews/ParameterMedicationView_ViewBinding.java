/*
 * Binds the medication view's title, reason and quantity TextViews and its divider after the base
 * ParameterView binding, then nulls them on unbind before the base fields. The divider is looked
 * up with findRequiredView, so only its presence is checked, not its class.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterMedicationView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterMedicationView target;

  public ParameterMedicationView_ViewBinding(ParameterMedicationView target, View source) {
    super(target, source);

    this.target = target;

    target.medicationTitleText = Utils.findRequiredViewAsType(source, R.id.medication_title_text, "field 'medicationTitleText'", TextView.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", TextView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityText'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    ParameterMedicationView target = this.target;
    if (target == null) {
      // Throws on a second unbind, since the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.medicationTitleText = null;
    target.reasonText = null;
    target.quantityText = null;
    target.dividerView = null;

    super.unbind();
  }
}
