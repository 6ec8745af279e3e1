/*
 * Wires the list row's view fields to their layout ids, and fails if any required view is missing
 * or of the wrong type. unbind nulls every field so the holder stops referencing the views. A
 * second unbind throws, because the target has already been cleared.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class BodyMapListViewHolder_ViewBinding implements Unbinder {
  private BodyMapListViewHolder target;

  public BodyMapListViewHolder_ViewBinding(BodyMapListViewHolder target, View source) {
    this.target = target;
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.body_map_list_indicator, "field 'indicator'", TextView.class);
    target.locationClinical = Utils.findRequiredViewAsType(source, R.id.location_clinical, "field 'locationClinical'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.locationPosition = Utils.findRequiredViewAsType(source, R.id.location_position, "field 'locationPosition'", TextView.class);
    target.locationUnknown = Utils.findRequiredViewAsType(source, R.id.location_unknown, "field 'locationUnknown'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyMapListViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.description = null;
    target.indicator = null;
    target.locationClinical = null;
    target.locationName = null;
    target.locationPosition = null;
    target.locationUnknown = null;
  }
}
