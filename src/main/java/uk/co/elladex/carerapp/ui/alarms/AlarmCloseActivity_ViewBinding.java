/*
 * Wires AlarmCloseActivity's annotated fields and its client-name click handler to views in the
 * inflated layout, and later undoes that wiring. The constructor first lets
 * ParentActivity_ViewBinding bind the inherited fields, then looks up each view by id. A lookup
 * fails at once, naming the field, if a view is missing or has the wrong type. unbind runs the
 * same steps in reverse and may be called only once.
 */
package uk.co.elladex.carerapp.ui.alarms;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.NotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;

public class AlarmCloseActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Held only so unbind can clear it. A null value marks the bindings as already released.
   */
  private AlarmCloseActivity target;

  /**
   * Kept so unbind can detach the click listener from the client-name view.
   */
  private View serviceNameView;

  public AlarmCloseActivity_ViewBinding(final AlarmCloseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.categoryView = Utils.findRequiredViewAsType(source, R.id.toolbar_category_view, "field 'categoryView'", RoundedImageWithBorder.class);
    // This id serves both a field and a click method, so it is fetched once without a type, then
    // cast for the field and reused for the listener. The description names both, so a missing
    // view reports every binding that needed it.
    View view = Utils.findRequiredView(source, R.id.toolbar_client_name, "field 'serviceName' and method 'onServiceNameClicked'");
    target.serviceName = Utils.castView(view, R.id.toolbar_client_name, "field 'serviceName'", TextView.class);
    serviceNameView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a fast double tap calls onServiceNameClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onServiceNameClicked();
      }
    });
    // Each remaining lookup throws if its id is absent or the view cannot be cast to the given
    // class, with the quoted field description in the message.
    target.alarmStatus = Utils.findRequiredViewAsType(source, R.id.alarm_compact_alert_status, "field 'alarmStatus'", ImageView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", TextView.class);
    target.closedTime = Utils.findRequiredViewAsType(source, R.id.close_time, "field 'closedTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.alarmCloserName = Utils.findRequiredViewAsType(source, R.id.alarm_closer_name_id, "field 'alarmCloserName'", TextView.class);
    target.alarmRaiserPhoto = Utils.findRequiredViewAsType(source, R.id.alarm_raiser_photo, "field 'alarmRaiserPhoto'", RoundedImageWithBorder.class);
    target.alarmRaiserName = Utils.findRequiredViewAsType(source, R.id.alarm_raiser_name_id, "field 'alarmRaiserName'", TextView.class);
    target.parameterValuesView = Utils.findRequiredViewAsType(source, R.id.parameters, "field 'parameterValuesView'", ParameterValuesView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", NotesView.class);
    target.dueAlarmNoteInfoContainer = Utils.findRequiredViewAsType(source, R.id.due_alarm_note_info_container, "field 'dueAlarmNoteInfoContainer'", LinearLayout.class);
    target.closeContainer = Utils.findRequiredViewAsType(source, R.id.close_container, "field 'closeContainer'", LinearLayout.class);
    target.dueAlarmNote = Utils.findRequiredViewAsType(source, R.id.due_alarm_note, "field 'dueAlarmNote'", TextView.class);
    target.alarmCloserPhoto = Utils.findRequiredViewAsType(source, R.id.alarm_closer_photo, "field 'alarmCloserPhoto'", RoundedImageWithBorder.class);
    target.closeJustificationInput = Utils.findRequiredViewAsType(source, R.id.close_justification_input, "field 'closeJustificationInput'", EditText.class);
    target.closeJustification = Utils.findRequiredViewAsType(source, R.id.close_justification, "field 'closeJustification'", TextView.class);
    target.closeAlarmButton = Utils.findRequiredViewAsType(source, R.id.close_alarm_button, "field 'closeAlarmButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlarmCloseActivity target = this.target;
    // A second unbind fails here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the layout's views.
    target.categoryView = null;
    target.serviceName = null;
    target.alarmStatus = null;
    target.createdTime = null;
    target.closedTime = null;
    target.duration = null;
    target.alarmCloserName = null;
    target.alarmRaiserPhoto = null;
    target.alarmRaiserName = null;
    target.parameterValuesView = null;
    target.notes = null;
    target.dueAlarmNoteInfoContainer = null;
    target.closeContainer = null;
    target.dueAlarmNote = null;
    target.alarmCloserPhoto = null;
    target.closeJustificationInput = null;
    target.closeJustification = null;
    target.closeAlarmButton = null;

    // Listener removal goes through the saved view because target.serviceName was already cleared
    // above.
    serviceNameView.setOnClickListener(null);
    serviceNameView = null;

    // The parent binding clears the inherited fields last, the reverse of the constructor's order.
    super.unbind();
  }
}
