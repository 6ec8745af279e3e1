/*
 * Builds and drives the footer of an interaction details screen: it inflates a layout, binds its
 * widgets with ButterKnife, and serves as the view that InteractionPresenterImpl updates through
 * the InteractionView callbacks. bind must run before any other method that touches a widget,
 * because the widgets, the interaction, the host and the signature listener are all set there. The
 * public note is compared against originalNote while editing is on, and each change is reported to
 * the presenter. The alarm-state buttons, the handover checkbox and the action icons forward
 * clicks to the presenter or start other activities. Those activities report back through
 * handleActivityResult, keyed by request codes 4, 5 and 6 chosen in this class.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import base.ActivityHost;

import watchers.CarerNameFormatter;
import watchers.SimpleTextWatcher;

import app.ui.PersonListAdapter;
import app.ui.ResponsiblePersonAdapter;

import app.data.CancelInteractionIntent;

import org.apache.commons.collections4.CollectionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.forms.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.config2.FeatureFlags;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ResponsiblePerson;
import uk.co.elladex.carerapp.ui.adapters.InteractionActionAdapter;
import uk.co.elladex.carerapp.ui.logs.ServiceLogsActivity;
import uk.co.elladex.carerapp.ui.snooze.SnoozeInteractionActivity;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;
import uk.co.elladex.carerapp.ui.view.custom.DefaultNotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

/**
 * The interaction footer allows carers to change the note of an interaction and provides different
 * options to save it.
 * <p>
 * It is also used to show the different statuses of the interaction and its alarm status: ok, alarm or warning.
 * It provides some default public notes.
 */
public class InteractionFooter implements InteractionView {

  /**
   * Used for resources, formatted strings, the layout inflater and the explicit intents this
   * footer builds.
   */
  private final Context context;
  private final LayoutInflater layoutInflater;
  /**
   * Shared with the caller through getPresenter; attachView connects it to this footer inside
   * bind.
   */
  private final InteractionPresenterImpl presenter;
  private final ResponsiblePersonAdapter responsiblePeopleAdapter;
  private final PersonListAdapter closedByAdapter;
  private final PersonListAdapter lastEditedByAdapter;
  private final InteractionActionAdapter actionsAdapter;
  @BindView(R.id.progressMessage)
  TextView message;
  @BindView(R.id.footerSaveButton)
  Button saveButton;
  @BindView(R.id.warningDuration)
  TextView warningDuration;
  @BindView(R.id.warnindCloseNoteContainer)
  RelativeLayout warningCloseNoteContainer;
  @BindView(R.id.warningCloserPhoto)
  RoundedImageWithBorder warningCloserPhoto;
  @BindView(R.id.warningCloserName)
  TextView warningCloserName;
  @BindView(R.id.warningCloseJustification)
  TextView warningCloseJustification;
  @BindView(R.id.closeTime)
  TextView closedTime;
  @BindView(R.id.publicDefaultNotes)
  DefaultNotesView publicDefaultNotes;
  @BindView(R.id.publicNote)
  EditText publicNote;
  @BindView(R.id.responsibleCarers)
  TextView responsibleCarersHeader;
  @BindView(R.id.handoverFlag)
  View handoverFlag;
  @BindView(R.id.handover)
  CheckBox handover;
  @BindView(R.id.handoverText)
  View handoverText;
  @BindView(R.id.responsiblePeopleDivider)
  View responsiblePeopleDivider;
  @BindView(R.id.responsiblePeopleList)
  ListView responsiblePeopleList;
  @BindView(R.id.closeByDivider)
  View closedByDivider;
  @BindView(R.id.closedByHeader)
  TextView closedByHeader;
  @BindView(R.id.closedByList)
  ListView closedByList;
  @BindView(R.id.lastEditedByDivider)
  View lastEditedByDivider;
  @BindView(R.id.lastEditedByHeader)
  TextView lastEditedByHeader;
  @BindView(R.id.lastEditedByList)
  ListView lastEditedByList;
  @BindView(R.id.actionsNoNetworkFooter)
  TextView actionsNoNetworkFooter;
  @BindView(R.id.actionsListDivider)
  View actionsListDividier;
  @BindView(R.id.alarmStateOK)
  ImageView alarmStateOk;
  @BindView(R.id.alarmStateWarning)
  ImageView alarmStateWarning;
  @BindView(R.id.alarmStateAlarm)
  ImageView alarmStateAlarm;
  @BindView(R.id.editActionButton)
  ImageView editActionButton;
  @BindView(R.id.alarmStateButtons)
  RelativeLayout stateButtons;
  @BindView(R.id.copyrightTextLayout)
  LinearLayout copyrightTextLayout;
  @BindView(R.id.copyrightText)
  TextView copyrightText;
  @BindView(R.id.assignCarerButton)
  ImageView assignCarerButton;
  @BindView(R.id.logsActionButton)
  ImageView serviceLogsActionButton;
  @BindView(R.id.snoozeActionButton)
  ImageView snoozeActionButton;
  @BindView(R.id.cancelActionButton)
  ImageView cancelActionButton;
  @BindView(R.id.taskDetailsActions)
  LinearLayout taskDetailsActions;
  @BindView(R.id.footerSaveOptions)
  LinearLayout actionsLayout;
  @BindView(R.id.recyclerView)
  RecyclerView actionsRecyclerView;
  @BindView(R.id.formSubmitFooterView)
  RelativeLayout formSubmitFooterView;
  /**
   * Baseline text that checkNoteChanged compares the note against. bind sets it from the
   * interaction, each text change made while editing is false replaces it, and restoreNote writes
   * it back into the field.
   */
  String originalNote;
  /**
   * When true, text changes still reach the interaction but never reach checkNoteChanged. It is
   * set through setSuppressNoteSave, which also re-enables the note field.
   */
  boolean suppressNoteSave = false;
  /**
   * Starts as the alarmOriginator flag passed to bind and can be changed by setEditing. It decides
   * whether a text change moves the baseline or is checked against it.
   */
  boolean editing = false;
  /**
   * Read in the bind callback to decide whether a signed interaction gets the edit controls.
   */
  private FeatureFlags featureFlags;
  private LinearLayout rootView;
  private Interaction interaction;
  private ActivityHost activityHost;
  private SignatureOriginListener signatureOriginListener;

  /**
   * Only stores collaborators and resolves the LayoutInflater. No view exists until bind inflates
   * one, so every widget field stays null until then.
   */
  public InteractionFooter(Context context,
      InteractionPresenterImpl presenter,
      ResponsiblePersonAdapter responsiblePeopleAdapter,
      PersonListAdapter closedByAdapter,
      PersonListAdapter lastEditedByAdapter,
      InteractionActionAdapter actionsAdapter,
      FeatureFlags featureFlags) {
    this.context = context;
    this.layoutInflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.presenter = presenter;
    this.responsiblePeopleAdapter = responsiblePeopleAdapter;
    this.closedByAdapter = closedByAdapter;
    this.lastEditedByAdapter = lastEditedByAdapter;
    this.actionsAdapter = actionsAdapter;
    this.featureFlags = featureFlags;
  }

  /**
   * Hands the current text, the baseline and the editing flag to the presenter, which decides what
   * the difference means. Only the note watcher calls it.
   */
  private void checkNoteChanged() {
    presenter.checkNoteChanged(publicNote.getText().toString(),
            originalNote, editing);
  }

  /**
   * The button is made clickable every time its background is set, so its click handler keeps
   * firing.
   */
  private void setStateBackground(View alarmStateButton, int drawable) {
    alarmStateButton.setBackground(
        context.getResources()
            .getDrawable(drawable)
    );
    alarmStateButton.setClickable(true);
  }

  /**
   * Registered near the end of bind, once publicNote is bound. Text set later by showNote or
   * restoreNote passes through this watcher exactly like typed text.
   */
  private void addNoteWatcher() {
    CarerApplication.expandView(publicNote);
    publicNote.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextUpdated(String s) {
        // Each update is copied into the interaction, so it carries the latest note even when
        // nothing has been saved.
        interaction.setNotePublic(s);
        // Outside editing, the baseline follows the text. For example, typing "A" while not
        // editing makes originalNote "A". After a switch to editing, "AB" is then checked against
        // "A".
        if (!editing) {
          originalNote = s;
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Both conditions must hold. With suppressNoteSave true or editing false, the presenter
        // hears nothing about the change.
        if (!suppressNoteSave) {
          if (editing) {
            checkNoteChanged();
          }
        }
      }
    });
  }

  private void onHandoverFlagClicked(int tooltip, View view) {
    // The tooltip argument is a string resource id, shown as a toast through the host.
    activityHost.showToastFromResource(tooltip);
  }

  private void onSaveClicked(View view) {
    // The save button does not store anything itself; it only asks the presenter to refresh the
    // interaction.
    presenter.refreshInteraction();
  }

  @Override
  public void showSaveButtons() {
    // Shows the form submit footer while hiding the alarm state button row, through the two calls
    // below.
    showAlarmButtons();
    showAlarmActions();
  }

  @Override
  public void setWarningAlarm(boolean active) {
    // When active, the button gets the orange drawable. Otherwise it gets the raw resource id
    // written here, the same value setAlarmVisible uses for its off state.
    setStateBackground(alarmStateWarning,
        active ? R.drawable.ic_orange_alarmbutton
            : 2131231109);
  }

  @Override
  public void showViewControls() {
    assignCarerButton.setVisibility(View.GONE);
  }

  @Override
  public void hideLastEditedBy() {
    lastEditedByDivider.setVisibility(View.GONE);
    lastEditedByHeader.setVisibility(View.GONE);
    lastEditedByList.setVisibility(View.GONE);
  }

  @Override
  public void setAlarmState(boolean active) {
    alarmStateAlarm.setActivated(active);
  }

  @Override
  public void showCloser(String imageURL, String employeeName, String justification) {
    warningCloseNoteContainer.setVisibility(View.VISIBLE);
    warningCloserPhoto.setImageUrl(imageURL);
    // The employee name fills the placeholder of a formatted string resource rather than being
    // shown on its own.
    warningCloserName.setText(
        context.getString(R.string.interaction_about_alarm_close_by, employeeName));
    warningCloseJustification.setText(justification);
  }

  @Override
  public void hideAlarmButtons() {
    formSubmitFooterView.setVisibility(View.GONE);
  }

  @Override
  public void setEditMode(boolean defaultCloseEnabled) {
    editActionButton.setActivated(defaultCloseEnabled);
  }

  @Override
  public void showAlarmActions() {
    formSubmitFooterView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showResponsiblePeople(Collection responsiblePeople) {
    // The adapter receives the collection before the emptiness check, so an empty one clears it
    // too. CollectionUtils.isNotEmpty is false for both null and empty, and either case hides the
    // divider and the list.
    responsiblePeopleAdapter.setCarers(responsiblePeople);

    if (CollectionUtils.isNotEmpty(responsiblePeople)) {
      responsiblePeopleDivider.setVisibility(View.VISIBLE);
      responsiblePeopleList.setVisibility(View.VISIBLE);
    } else {
      responsiblePeopleDivider.setVisibility(View.GONE);
      responsiblePeopleList.setVisibility(View.GONE);
    }

    // The comparator casts every item to ResponsiblePerson, so the adapter must hold only that
    // type. String.compareTo is case-sensitive, so "Zoe" sorts before "adam".
    responsiblePeopleAdapter.sort((lhs, rhs) -> ((ResponsiblePerson) lhs).getCarer().getName()
            .compareTo(((ResponsiblePerson) rhs).getCarer().getName()));
  }

  @Override
  public void showClosedAt(String closeTime) {
    closedTime.setText(
        context.getString(R.string.interactionDetailsActivity_alarmClosedAt, closeTime));
  }

  @Override
  public void showResponsibleList() {
    cancelActionButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void setHandoverChecked(boolean value) {
    handover.setChecked(value);
  }

  @Override
  public void hideSaveButton() {
    // Hides the form submit footer and sets the alarm state button row visible, through the two
    // calls below.
    hideAlarmButtons();
    hideEditButton();
  }

  @Override
  public void showPublicNotes(Collection notes) {
    publicDefaultNotes.showNotes(notes, publicNote);
  }

  @Override
  public void setWarningState(boolean activated) {
    alarmStateWarning.setActivated(activated);
  }

  @Override
  public void showFooter() {
    actionsNoNetworkFooter.setVisibility(View.GONE);
    actionsLayout.setVisibility(View.GONE);
    actionsListDividier.setVisibility(View.GONE);
  }

  @Override
  public void setDefaultSaveText() {
    saveButton.setText(R.string.DefaultSave_text);
  }

  @Override
  public void showMessage(int messageID) {
    handover.setEnabled(false);
    // setOnClickListener replaces the listener ButterKnife attached for onHandoverTextClicked.
    // After this call, taps on the flag only show the message; they no longer toggle handover.
    handoverFlag.setOnClickListener(view -> onHandoverFlagClicked(messageID, view));
  }

  @Override
  public void showDiscardWarning() {
    // Tells the listener the signature now comes from the note, then locks the note field.
    // setSuppressNoteSave is what enables it again.
    signatureOriginListener.onSignatureOriginChanged(ErseSignatureOriginType.NOTE);
    setNoteEnabled(false);
  }

  @Override
  public void setAlarmVisible(boolean visible) {
    setStateBackground(alarmStateAlarm,
        visible ? R.drawable.ic_red_alarmbutton
            : 2131231109
    );
  }

  @Override
  public void hideCloseInfo() {
    closedByDivider.setVisibility(View.GONE);
    closedByHeader.setVisibility(View.GONE);
    closedByList.setVisibility(View.GONE);
  }

  @Override
  public void showCopyright(String copyrightText) {
    copyrightTextLayout.setVisibility(View.VISIBLE);
    this.copyrightText.setText(copyrightText);
  }

  @Override
  public void showCloserPerson(Person closer) {
    closedByAdapter.setPerson(closer);
    closedByDivider.setVisibility(View.VISIBLE);
    closedByHeader.setVisibility(View.VISIBLE);
    closedByList.setVisibility(View.VISIBLE);
  }

  @Override
  public void showWarningButtons() {
    editActionButton.setVisibility(View.VISIBLE);
  }

  public InteractionPresenterImpl getPresenter() {
    return presenter;
  }

  @Override
  public void hideResponsibleList() {
    cancelActionButton.setVisibility(View.GONE);
  }

  public View getRootView() {
    return rootView;
  }

  @Override
  public void setOkEnabled(boolean enabled) {
    alarmStateOk.setActivated(enabled);
  }

  /**
   * Order matters here. The fields are set first so that callbacks can read them. ButterKnife.bind
   * needs the inflated root. attachView comes after binding so the presenter can reach live
   * widgets. The layout is inflated with attachToRoot false, so the caller must add getRootView()
   * to a parent itself.
   */
  public void bind(ViewGroup viewGroup, ActivityHost activity, Interaction interaction,
      InteractionDetailsHost interactionDetailsHost, SignatureOriginListener signatureOriginListener,
      boolean alarmOriginator) {
    this.signatureOriginListener = signatureOriginListener;
    this.activityHost = activity;
    this.interaction = interaction;
    this.editing = alarmOriginator;
    this.originalNote = interaction.getNotePublic();
    this.rootView = (LinearLayout) layoutInflater.inflate(R.layout.view_interaction_footer,
        viewGroup, false);
    ButterKnife.bind(this, rootView);
    presenter.attachView(this, interactionDetailsHost, interaction);
    // The job's Boolean result chooses which controls appear.
    interactionDetailsHost.submit(new JobCallback<Boolean>() {
      @Override
      public void onStarted() {

      }

      @Override
      public void onResult(Boolean result) {
        // A null result leaves the footer exactly as inflated.
        if (result == null) {
          return;
        }
        // A closed interaction wins over every other case: assign carer and service logs are both
        // hidden.
        if (interaction.isClosed()) {
          showViewControls();
          hideAlarmDetails();
        } else if (interaction.hasSignature()
            && featureFlags.isEnabled(FeatureFlags.EDIT_SIGNED_INTERACTIONS)) {
          showWarningButtons();
          if (presenter.isTimeExpired()) {
            hideSaveButton();
          } else {
            showSaveButtons();
          }
        } else {
          // In this branch true hides the save controls and false shows them. Either way,
          // hideSaveOptions removes the edit button.
          if (result) {
            hideSaveButton();
            hideSaveOptions();
          } else {
            showSaveButtons();
            hideSaveOptions();
          }
        }
      }
    });
    addNoteWatcher();
    responsiblePeopleList.setAdapter(responsiblePeopleAdapter);
    closedByList.setAdapter(closedByAdapter);
    lastEditedByList.setAdapter(lastEditedByAdapter);
    actionsRecyclerView.setAdapter(actionsAdapter);
    // A RecyclerView lays out no items without a layout manager, so this is required for the
    // actions list to show anything.
    actionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    saveButton.setOnClickListener(this::onSaveClicked);
  }

  @Override
  public void showValidationErrors(List interactionFields) {
    // The field list is turned into one error text by CarerNameFormatter and shown through the
    // host.
    activityHost.showError(CarerNameFormatter.formatErrors(context, interactionFields), null);
  }

  @Override
  public String getString(int resId) {
    return context.getString(resId);
  }

  @Override
  public void showNote(String note) {
    // The note must be non-null because it is trimmed. The trimmed text then runs through the note
    // watcher.
    publicNote.setText(note.trim());
  }

  public void setNoteEnabled(boolean enable) {
    publicNote.setEnabled(enable);
  }

  @Override
  public void resetFields() {
    setCloseEnabled(false);
    setWarningAlarm(false);
    setAlarmVisible(false);
  }

  @Override
  public void hideLoading() {
    publicNote.setHint(null);
    publicDefaultNotes.clear();
  }

  @Override
  public void hideDuration() {
    warningDuration.setText(R.string.requestInProgress_text);
  }

  @Override
  public void hideEditor() {
    serviceLogsActionButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void setResponsibleVisible(boolean visible) {
    if (visible) {
      // The label comes from the AppSession singleton instead of a string resource.
      responsibleCarersHeader.setText(AppSession.getInstance().getResponsibleCarersLabel());
    } else {
      responsibleCarersHeader.setVisibility(View.GONE);
    }
  }


  /**
   * idsToFilter may be null, as onLogsActionClicked passes. Request code 5 is shared with the
   * cancel screen: RESULT_OK closes this screen, and a cancel refreshes the responsible people.
   */
  public void openServiceLogs(ArrayList idsToFilter) {
    Intent intent = new Intent(context, ServiceLogsActivity.class);
    intent.putExtra("interaction", interaction);
    intent.putExtra("client", interaction.getClient());
    intent.putIntegerArrayListExtra("ids_to_filter", idsToFilter);
    activityHost.startActivityForResult(intent, 5);
  }

  @Override
  public void showUpdated(Interaction originalInteraction, Interaction updatedInteraction) {
    // Both the original and the updated interaction travel to the snooze screen. Request code 6
    // closes this screen on RESULT_OK. SnoozeInteractionActivity is started only from this method.
    Intent intent = new Intent(context, SnoozeInteractionActivity.class);
    intent.putExtra("original_interaction", originalInteraction);
    intent.putExtra("interaction", updatedInteraction);
    intent.putExtra("client", updatedInteraction.getClient());
    activityHost.startActivityForResult(intent, 6);
  }

  /**
   * The host must forward its activity results here. Code 4 comes from onAssignCarerActionClicked
   * and hands "carers_list" to the presenter, so its data must be non-null. Codes 5 and 6 pass the
   * data upward and close the screen. A cancelled code 5 refreshes the responsible people, while a
   * cancelled 4 or 6 does nothing.
   */
  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 4) {
        List carers = (List) data
            .getSerializableExtra("carers_list");
        presenter.setResponsiblePeople(carers);
      } else if (requestCode == 5
          || requestCode == 6) {
        activityHost.setResult(Activity.RESULT_OK, data);
        activityHost.closeScreen();
      }
    } else if (resultCode == Activity.RESULT_CANCELED
        && requestCode == 5) {
      presenter.refreshResponsiblePeople();
    }
  }

  @Override
  public void hideSaveOptions() {
    editActionButton.setVisibility(View.GONE);
  }

  public void setSuppressNoteSave(boolean suppressNoteSave) {
    this.suppressNoteSave = suppressNoteSave;
    // Lifting or setting suppression always re-enables the note field, undoing the lock from
    // showDiscardWarning.
    setNoteEnabled(true);
  }

  @Override
  public void hideEditButton() {
    stateButtons.setVisibility(View.VISIBLE);
  }

  void setEditing(boolean editing) {
    this.editing = editing;
  }

  @OnClick(R.id.alarmStateAlarm)
  public void onAlarmAlarmClicked(View view) {
    // Each state button saves the note with its own state string: "alarm", "ok" or "warning". The
    // presenter receives that string as-is.
    presenter.saveNote("alarm");
  }

  @OnClick(R.id.alarmStateOK)
  public void onAlarmOkClicked(View view) {
    presenter.saveNote("ok");
  }

  @OnClick(R.id.alarmStateWarning)
  public void onAlarmWarningClicked(View view) {
    presenter.saveNote("warning");
  }

  @OnClick(R.id.assignCarerButton)
  void onAssignCarerActionClicked(View view) {
    Intent intent = new Intent(context, AssignCarerActivity.class);
    // The "carers_list" key is the same one handleActivityResult reads back for request code 4.
    intent.putExtra("carers_list", interaction.getCarersFromResponsiblePeople());
    intent.putExtra("service_id", interaction.getService().getId());
    intent.putExtra("title", AppSession.getInstance()
        .formatCarerTitle()
    );
    activityHost.startActivityForResult(intent, 4);
  }

  @OnClick(R.id.cancelActionButton)
  void onCancelActionClicked(View view) {
    // The presenter is told a save was requested before the cancel screen opens with request code
    // 5.
    presenter.onSaveRequested();
    CancelInteractionIntent intent = new CancelInteractionIntent(
            context, interaction.getId());
    activityHost.startActivityForResult(intent, 5);
  }

  @OnClick(R.id.editActionButton)
  public void onEditActionClicked(View view) {
    presenter.toggleEditing();
  }

  @OnCheckedChanged(R.id.handover)
  void onHandoverChanged(CompoundButton button, boolean checked) {
    // isPressed filters out programmatic changes, such as setHandoverChecked or the toggle in
    // onHandoverTextClicked. Only a direct touch on the box reaches the presenter here.
    if (button.isPressed()) {
      presenter.setHandover(checked);
    }
  }

  @OnClick(R.id.handoverFlag)
  public void onHandoverTextClicked(View view) {
    // A disabled box is never toggled from the flag. Because toggle() is not a press,
    // onHandoverChanged ignores it, so setHandover must be called here directly.
    if (handover.isEnabled()) {
      handover.toggle();
      presenter.setHandover(handover.isChecked());
    }
  }

  @OnClick(R.id.logsActionButton)
  public void onLogsActionClicked(View view) {
    openServiceLogs(null);
  }

  @OnClick(R.id.snoozeActionButton)
  public void onSnoozeActionClicked(View view) {
    // The snooze icon only asks the presenter to cancel editing; it starts no activity itself.
    presenter.cancelEdit();
  }

  @Override
  public void setCloseEnabled(boolean defaultCloseEnabled) {
    // Only the background changes between the enabled and default drawables. Through
    // setStateBackground, the button is left clickable either way.
    setStateBackground(alarmStateOk,
            defaultCloseEnabled ?
                    R.drawable.ic_green_okbutton
                    : R.drawable.ic_green_okbutton_default
    );
  }

  /**
   * The save options list is shown only while it holds actions.
   */
  public void setCount(int count) {
    actionsLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    actionsListDividier.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
  }

  public void setSaveEnabled(boolean enabled) {
    saveButton.setEnabled(enabled);
  }

  public void setNetworkFooterVisibility(int visibility) {
    actionsNoNetworkFooter.setVisibility(visibility);
  }

  @Override
  public void showAlarmButtons() {
    stateButtons.setVisibility(View.GONE);
  }

  public void setOriginalNote(String originalNote) {
    this.originalNote = originalNote;
  }

  @Override
  public void showValidationMessage(int messageID) {
    message.setVisibility(View.VISIBLE);
    message.setText(messageID);
    // The color is read with a null theme, and the actions container stays orange until something
    // else recolors it.
    int orange = ResourcesCompat.getColor(context.getResources(),
            R.color.validationOrange, null);
    taskDetailsActions.setBackgroundColor(orange);
  }

  public void restoreNote() {
    // Through the watcher, restoring the baseline while editing reports the restored text to the
    // presenter, unless suppressNoteSave is on.
    publicNote.setText(originalNote);
  }

  @Override
  public void showSuccess() {
    Intent intent = new Intent();
    // The caller receives the interaction id with RESULT_OK before the screen closes.
    intent.putExtra("interaction_id", interaction.getId());
    activityHost.setResult(Activity.RESULT_OK, intent);
    activityHost.closeScreen();
  }

  public void updateActions(Collection actions) {
    // An empty collection hides the list but leaves the adapter's previous items in place. A null
    // collection is not accepted, since isEmpty is called on it.
    if (actions.isEmpty()) {
      actionsLayout.setVisibility(View.GONE);
      actionsListDividier.setVisibility(View.GONE);
    } else {
      actionsAdapter.replaceInteractions(actions);
      actionsLayout.setVisibility(View.VISIBLE);
      actionsListDividier.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideAlarmDetails() {
    serviceLogsActionButton.setVisibility(View.GONE);
  }

  @Override
  public void hideLogs() {
    snoozeActionButton.setVisibility(View.GONE);
  }

  @Override
  public void showLogsButton() {
    snoozeActionButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDuration(String duration) {
    warningDuration.setText(context.getString(R.string.interactionDetailsActivity_warningTimer,
        duration));
  }

  @Override
  public void setActionsVisible(boolean visible) {
    // The handover flag, its text and the checkbox always change visibility together.
    handoverFlag.setVisibility(visible ? View.VISIBLE : View.GONE);
    handoverText.setVisibility(visible ? View.VISIBLE : View.GONE);
    handover.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void hideDetails() {
    assignCarerButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLastEditor(Person lastEditor) {
    // Shows the last editor the same way showCloserPerson shows the closer: the adapter gets the
    // person, then the divider, header and list become visible.
    lastEditedByAdapter.setPerson(lastEditor);
    lastEditedByDivider.setVisibility(View.VISIBLE);
    lastEditedByHeader.setVisibility(View.VISIBLE);
    lastEditedByList.setVisibility(View.VISIBLE);
  }
}
