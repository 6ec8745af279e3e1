/*
 * Binds the interaction footer's views from a source view into the InteractionFooter's fields, and
 * wires nine debounced click listeners and one checked-change listener to its handler methods.
 * Each view that gets a listener is also stored in a private view_ field, so unbind can detach
 * that listener even after the footer's own fields are nulled. unbind nulls every field the
 * constructor set, removes every listener it added and refuses a second call. This binding
 * implements Unbinder directly and has no parent binding to call.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.DefaultNotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

/**
 * Copies the footer's views into its fields and wires its click and check handlers; a missing id
 * throws at bind time, naming the field.
 */
public class InteractionFooter_ViewBinding implements Unbinder {

  /**
   * Set for the whole bound life; unbind reads it once, then clears it to mark the binding as
   * released.
   */
  private InteractionFooter target;

  /**
   * One field per view that carries a listener, named after its layout id; unbind needs them
   * because the footer's own fields are already null by the time listeners are removed.
   */
  private View view_alarmStateAlarm;
  private View view_alarmStateOK;
  private View view_alarmStateWarning;
  private View view_assignCarerButton;
  private View view_cancelActionButton;
  private View view_editActionButton;
  private View view_handoverFlag;
  private View view_logsActionButton;
  private View view_snoozeActionButton;
  /**
   * Held as a View but always the handover CheckBox, so unbind casts it back to CompoundButton to
   * clear the checked-change listener.
   */
  private View view_handover;

  public InteractionFooter_ViewBinding(final InteractionFooter target, View source) {
    // The listeners below capture the final target parameter, not this field, so they keep calling
    // the footer until unbind removes them from their views.
    this.target = target;

    View view;
    // Views without listeners are only assigned; findRequiredViewAsType throws with the quoted
    // field name if the id is missing or the view has another type.
    target.message = Utils.findRequiredViewAsType(source, R.id.progressMessage, "field 'message'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.footerSaveButton, "field 'saveButton'", Button.class);
    target.warningDuration = Utils.findRequiredViewAsType(source, R.id.warningDuration, "field 'warningDuration'", TextView.class);
    target.warningCloseNoteContainer = Utils.findRequiredViewAsType(source, R.id.warnindCloseNoteContainer, "field 'warningCloseNoteContainer'", RelativeLayout.class);
    target.warningCloserPhoto = Utils.findRequiredViewAsType(source, R.id.warningCloserPhoto, "field 'warningCloserPhoto'", RoundedImageWithBorder.class);
    target.warningCloserName = Utils.findRequiredViewAsType(source, R.id.warningCloserName, "field 'warningCloserName'", TextView.class);
    target.warningCloseJustification = Utils.findRequiredViewAsType(source, R.id.warningCloseJustification, "field 'warningCloseJustification'", TextView.class);
    target.closedTime = Utils.findRequiredViewAsType(source, R.id.closeTime, "field 'closedTime'", TextView.class);
    target.publicDefaultNotes = Utils.findRequiredViewAsType(source, R.id.publicDefaultNotes, "field 'publicDefaultNotes'", DefaultNotesView.class);
    target.publicNote = Utils.findRequiredViewAsType(source, R.id.publicNote, "field 'publicNote'", EditText.class);
    target.responsibleCarersHeader = Utils.findRequiredViewAsType(source, R.id.responsibleCarers, "field 'responsibleCarersHeader'", TextView.class);
    // The handover flag is bound as a plain View, so any view type in the layout works for it; its
    // handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.handoverFlag, "field 'handoverFlag'");
    target.handoverFlag = view;
    view_handoverFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandoverTextClicked(p0);
      }
    });
    // The handover box gets a checked-change listener, not a click listener, so onHandoverChanged
    // also runs when the check state is set from code, not only on a tap.
    view = Utils.findRequiredView(source, R.id.handover, "field 'handover'");
    target.handover = Utils.castView(view, R.id.handover, "field 'handover'", CheckBox.class);
    view_handover = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p0 is the box and p1 its new checked state.
        target.onHandoverChanged(p0, p1);
      }
    });
    // Bound without a listener; among the handover views, only handoverFlag and the box react to
    // input.
    target.handoverText = Utils.findRequiredView(source, R.id.handoverText, "field 'handoverText'");
    target.responsiblePeopleDivider = Utils.findRequiredView(source, R.id.responsiblePeopleDivider, "field 'responsiblePeopleDivider'");
    target.responsiblePeopleList = Utils.findRequiredViewAsType(source, R.id.responsiblePeopleList, "field 'responsiblePeopleList'", ListView.class);
    target.closedByDivider = Utils.findRequiredView(source, R.id.closeByDivider, "field 'closedByDivider'");
    target.closedByHeader = Utils.findRequiredViewAsType(source, R.id.closedByHeader, "field 'closedByHeader'", TextView.class);
    target.closedByList = Utils.findRequiredViewAsType(source, R.id.closedByList, "field 'closedByList'", ListView.class);
    target.lastEditedByDivider = Utils.findRequiredView(source, R.id.lastEditedByDivider, "field 'lastEditedByDivider'");
    target.lastEditedByHeader = Utils.findRequiredViewAsType(source, R.id.lastEditedByHeader, "field 'lastEditedByHeader'", TextView.class);
    target.lastEditedByList = Utils.findRequiredViewAsType(source, R.id.lastEditedByList, "field 'lastEditedByList'", ListView.class);
    target.actionsNoNetworkFooter = Utils.findRequiredViewAsType(source, R.id.actionsNoNetworkFooter, "field 'actionsNoNetworkFooter'", TextView.class);
    target.actionsListDividier = Utils.findRequiredView(source, R.id.actionsListDivider, "field 'actionsListDividier'");
    // The three alarm state icons are each clickable and bound as ImageView; each routes to its
    // own handler, so the footer decides what picking a state does.
    view = Utils.findRequiredView(source, R.id.alarmStateOK, "field 'alarmStateOk'");
    target.alarmStateOk = Utils.castView(view, R.id.alarmStateOK, "field 'alarmStateOk'", ImageView.class);
    view_alarmStateOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmOkClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmStateWarning, "field 'alarmStateWarning'");
    target.alarmStateWarning = Utils.castView(view, R.id.alarmStateWarning, "field 'alarmStateWarning'", ImageView.class);
    view_alarmStateWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmWarningClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmStateAlarm, "field 'alarmStateAlarm'");
    target.alarmStateAlarm = Utils.castView(view, R.id.alarmStateAlarm, "field 'alarmStateAlarm'", ImageView.class);
    view_alarmStateAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmAlarmClicked(p0);
      }
    });
    // Edit, assign carer, logs, snooze and cancel below follow the same debounced pattern, each
    // with its own handler.
    view = Utils.findRequiredView(source, R.id.editActionButton, "field 'editActionButton'");
    target.editActionButton = Utils.castView(view, R.id.editActionButton, "field 'editActionButton'", ImageView.class);
    view_editActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditActionClicked(p0);
      }
    });
    target.stateButtons = Utils.findRequiredViewAsType(source, R.id.alarmStateButtons, "field 'stateButtons'", RelativeLayout.class);
    target.copyrightTextLayout = Utils.findRequiredViewAsType(source, R.id.copyrightTextLayout, "field 'copyrightTextLayout'", LinearLayout.class);
    target.copyrightText = Utils.findRequiredViewAsType(source, R.id.copyrightText, "field 'copyrightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assignCarerButton, "field 'assignCarerButton'");
    target.assignCarerButton = Utils.castView(view, R.id.assignCarerButton, "field 'assignCarerButton'", ImageView.class);
    view_assignCarerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignCarerActionClicked(p0);
      }
    });
    // The field is serviceLogsActionButton while the id is logsActionButton; the private view
    // field follows the id.
    view = Utils.findRequiredView(source, R.id.logsActionButton, "field 'serviceLogsActionButton'");
    target.serviceLogsActionButton = Utils.castView(view, R.id.logsActionButton, "field 'serviceLogsActionButton'", ImageView.class);
    view_logsActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogsActionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.snoozeActionButton, "field 'snoozeActionButton'");
    target.snoozeActionButton = Utils.castView(view, R.id.snoozeActionButton, "field 'snoozeActionButton'", ImageView.class);
    view_snoozeActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSnoozeActionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelActionButton, "field 'cancelActionButton'");
    target.cancelActionButton = Utils.castView(view, R.id.cancelActionButton, "field 'cancelActionButton'", ImageView.class);
    view_cancelActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelActionClicked(p0);
      }
    });
    target.taskDetailsActions = Utils.findRequiredViewAsType(source, R.id.taskDetailsActions, "field 'taskDetailsActions'", LinearLayout.class);
    target.actionsLayout = Utils.findRequiredViewAsType(source, R.id.footerSaveOptions, "field 'actionsLayout'", LinearLayout.class);
    // Found by the generic id recyclerView; the lookup returns the first view with that id inside
    // the source view.
    target.actionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'actionsRecyclerView'", RecyclerView.class);
    // The last lookup; if any lookup throws, no binding object is returned, so listeners already
    // set above cannot be removed through unbind.
    target.formSubmitFooterView = Utils.findRequiredViewAsType(source, R.id.formSubmitFooterView, "field 'formSubmitFooterView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the field can be cleared before the footer's fields are touched.
    InteractionFooter target = this.target;
    // Unbinding twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind hits the check above even if a step below
    // throws.
    this.target = null;

    // Every footer field set in the constructor is nulled, so footer code that runs after unbind
    // gets a null view, not a detached one.
    target.message = null;
    target.saveButton = null;
    target.warningDuration = null;
    target.warningCloseNoteContainer = null;
    target.warningCloserPhoto = null;
    target.warningCloserName = null;
    target.warningCloseJustification = null;
    target.closedTime = null;
    target.publicDefaultNotes = null;
    target.publicNote = null;
    target.responsibleCarersHeader = null;
    target.handoverFlag = null;
    target.handover = null;
    target.handoverText = null;
    target.responsiblePeopleDivider = null;
    target.responsiblePeopleList = null;
    target.closedByDivider = null;
    target.closedByHeader = null;
    target.closedByList = null;
    target.lastEditedByDivider = null;
    target.lastEditedByHeader = null;
    target.lastEditedByList = null;
    target.actionsNoNetworkFooter = null;
    target.actionsListDividier = null;
    target.alarmStateOk = null;
    target.alarmStateWarning = null;
    target.alarmStateAlarm = null;
    target.editActionButton = null;
    target.stateButtons = null;
    target.copyrightTextLayout = null;
    target.copyrightText = null;
    target.assignCarerButton = null;
    target.serviceLogsActionButton = null;
    target.snoozeActionButton = null;
    target.cancelActionButton = null;
    target.taskDetailsActions = null;
    target.actionsLayout = null;
    target.actionsRecyclerView = null;
    target.formSubmitFooterView = null;

    // Listeners are removed through the saved view references, in id order, not binding order;
    // each removal stands alone, so the order has no effect.
    view_alarmStateAlarm.setOnClickListener(null);
    view_alarmStateAlarm = null;
    view_alarmStateOK.setOnClickListener(null);
    view_alarmStateOK = null;
    view_alarmStateWarning.setOnClickListener(null);
    view_alarmStateWarning = null;
    view_assignCarerButton.setOnClickListener(null);
    view_assignCarerButton = null;
    view_cancelActionButton.setOnClickListener(null);
    view_cancelActionButton = null;
    view_editActionButton.setOnClickListener(null);
    view_editActionButton = null;
    view_handoverFlag.setOnClickListener(null);
    view_handoverFlag = null;
    view_logsActionButton.setOnClickListener(null);
    view_logsActionButton = null;
    view_snoozeActionButton.setOnClickListener(null);
    view_snoozeActionButton = null;
    ((CompoundButton) view_handover).setOnCheckedChangeListener(null);
    // Dropping the last view reference leaves this binding holding nothing from the layout.
    view_handover = null;
  }
}
