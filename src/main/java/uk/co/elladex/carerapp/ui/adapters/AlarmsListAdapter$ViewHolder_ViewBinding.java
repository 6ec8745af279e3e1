/*
 * ButterKnife binding for AlarmsListAdapter.ViewHolder, reached from ButterKnife.bind in the
 * holder's constructor. It finds fourteen views in the inflated row by id and stores them in the
 * holder's package-private fields, and unbind sets the same fields back to null. Each id here must
 * match the holder's @BindView annotation and must exist in the row layout, because every lookup
 * is required.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.NotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;

public class AlarmsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; the first unbind sets it to null.
   */
  private AlarmsListAdapter.ViewHolder target;

  public AlarmsListAdapter$ViewHolder_ViewBinding(AlarmsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in this fixed order, so a missing id throws at that view and every later field
    // is left unset.
    target.listItem = Utils.findRequiredViewAsType(source, R.id.alarm_listItem, "field 'listItem'", RelativeLayout.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", RoundedImageWithBorder.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.alarmRaiserPhoto = Utils.findRequiredViewAsType(source, R.id.alarm_raiser_photo, "field 'alarmRaiserPhoto'", RoundedImageWithBorder.class);
    target.alarmRaiserName = Utils.findRequiredViewAsType(source, R.id.alarm_raiser_name, "field 'alarmRaiserName'", TextView.class);
    target.parameterValues = Utils.findRequiredViewAsType(source, R.id.parameter_values, "field 'parameterValues'", ParameterValuesView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", NotesView.class);
    target.dueAlarmNote = Utils.findRequiredViewAsType(source, R.id.due_alarm_note, "field 'dueAlarmNote'", TextView.class);
    target.alarmStatus = Utils.findRequiredViewAsType(source, R.id.alarm_status, "field 'alarmStatus'", ImageView.class);
    // divider is looked up without a type check because its field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", RelativeLayout.class);
    // The alarmCloserPhoto field is read from the alarm_close_photo id.
    target.alarmCloserPhoto = Utils.findRequiredViewAsType(source, R.id.alarm_close_photo, "field 'alarmCloserPhoto'", RoundedImageWithBorder.class);
    target.closeJustification = Utils.findRequiredViewAsType(source, R.id.close_justification, "field 'closeJustification'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmsListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.listItem = null;
    target.categoryView = null;
    target.serviceName = null;
    target.time = null;
    target.alarmRaiserPhoto = null;
    target.alarmRaiserName = null;
    target.parameterValues = null;
    target.notes = null;
    target.dueAlarmNote = null;
    target.alarmStatus = null;
    target.divider = null;
    target.detailsView = null;
    target.alarmCloserPhoto = null;
    target.closeJustification = null;
  }
}
