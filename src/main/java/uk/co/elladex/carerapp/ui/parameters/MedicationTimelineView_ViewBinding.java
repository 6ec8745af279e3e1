/*
 * Looks up the six title and value text views of a MedicationTimelineView in the source hierarchy
 * and assigns them to its fields. Each lookup is required and typed as TextView. unbind clears all
 * six fields and may be called only once, after which the binding no longer holds a target.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class MedicationTimelineView_ViewBinding implements Unbinder {
  private MedicationTimelineView target;

  public MedicationTimelineView_ViewBinding(MedicationTimelineView target, View source) {
    this.target = target;

    target.medicationTitle = Utils.findRequiredViewAsType(source, R.id.medication_timeline_medication_title, "field 'medicationTitle'", TextView.class);
    target.medicationText = Utils.findRequiredViewAsType(source, R.id.medication_timeline_medication, "field 'medicationText'", TextView.class);
    target.quantityTitle = Utils.findRequiredViewAsType(source, R.id.medication_timeline_quantity_title, "field 'quantityTitle'", TextView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.medication_timeline_quantity, "field 'quantityText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.medication_timeline_status, "field 'statusText'", TextView.class);
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.medication_timeline_status_title, "field 'statusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicationTimelineView target = this.target;
    // Repeating unbind is treated as an error rather than ignored, because the target reference
    // was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicationTitle = null;
    target.medicationText = null;
    target.quantityTitle = null;
    target.quantityText = null;
    target.statusText = null;
    target.statusTitle = null;
  }
}
