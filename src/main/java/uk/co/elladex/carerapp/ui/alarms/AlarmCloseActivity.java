package uk.co.elladex.carerapp.ui.alarms;

import alarmclose.AlarmClosePresenter;
import alarmclose.AlarmCloseView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.v_2;

import butterknife.BindView;
import butterknife.OnClick;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.NotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;

/**
 * This screen shows one alarm and lets the user close it with a justification. The presenter
 * drives every show/hide call through the AlarmCloseView interface.
 */
public class AlarmCloseActivity extends ParentActivity implements AlarmCloseView {

  @BindView(R.id.toolbar_category_view) RoundedImageWithBorder categoryView;

  @OnClick(R.id.toolbar_client_name) public void onServiceNameClicked() {
    presenter.onServiceNameClicked();
  }

  @BindView(R.id.toolbar_client_name) TextView serviceName;

  @BindView(R.id.alarm_compact_alert_status) ImageView alarmStatus;
  @BindView(R.id.createdTime) TextView createdTime;
  @BindView(R.id.close_time) TextView closedTime;
  @BindView(R.id.duration) TextView duration;
  @BindView(R.id.alarm_closer_name_id) TextView alarmCloserName;
  @BindView(R.id.alarm_raiser_photo) RoundedImageWithBorder alarmRaiserPhoto;
  @BindView(R.id.alarm_raiser_name_id) TextView alarmRaiserName;
  @BindView(R.id.parameters) ParameterValuesView parameterValuesView;
  @BindView(R.id.notes) NotesView notes;
  @BindView(R.id.due_alarm_note_info_container) LinearLayout dueAlarmNoteInfoContainer;
  @BindView(R.id.close_container) LinearLayout closeContainer;
  @BindView(R.id.due_alarm_note) TextView dueAlarmNote;
  @BindView(R.id.alarm_closer_photo) RoundedImageWithBorder alarmCloserPhoto;
  @BindView(R.id.close_justification_input) EditText closeJustificationInput;
  @BindView(R.id.close_justification) TextView closeJustification;
  @BindView(R.id.close_alarm_button) ImageView closeAlarmButton;
  AlarmClosePresenter presenter;

  /**
   * Both the toolbar close action and any layout onClick handler pass the current justification
   * text, which may be empty, straight to the presenter.
   */
  public void onCloseAlarm(View sender) {
    presenter.closeAlarm(closeJustificationInput.getText().toString());
  }

  @Override public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  /**
   * Only the superclass is called, so an intent delivered to a reused instance does not reload the
   * alarm; getIntent() still returns the original one.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  private void loadAlarm() {
    CarerApplication.expandView(closeJustificationInput);
    // The alarm comes from the launching intent's "alarm" extra; when it is absent the presenter
    // is handed null.
    presenter.attachView(this, (Alarm) getIntent().getSerializableExtra("alarm"));
    // The flags are stored for later navigation, so the screen that is opened next clears the
    // activities above it and reuses an existing top instance instead of stacking a duplicate.
    intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  @Override public void closeScreen() {
    finish();
  }

  @Override public void showAlarmStatus(String alarmStatus) {
    CarerApplication.setStatusIcon(this.alarmStatus, alarmStatus);
  }

  @Override public void showCloseAlarmButton() {
    closeAlarmButton.setVisibility(View.VISIBLE);
  }

  /**
   * The transition object is run as it is given, and the presenter decides which transition
   * applies.
   */
  @Override
  public void applyTransition(v_2 activityTransition) {
    activityTransition.m();
  }

  @Override public void showServiceName(String name) {
    serviceName.setText(name);
  }

  @Override public void showCategory(String category) {
    CategoryView categoryImage = new CategoryView(this);
    categoryImage.setCategory(category);
    categoryView.configure().primary().setView(categoryImage);
  }

  @Override public void showCreatedTime(String formatted) {
    createdTime.setText(getString(R.string.created_at, formatted));
  }

  @Override public void showClosedTime(String formatted) {
    closedTime.setText(getString(R.string.closed_at, formatted));
  }

  @Override public void showDuration(String formatted) {
    duration.setText(getString(R.string.duration, formatted));
  }

  @Override public void showNoDuration() {
    duration.setText(R.string.duration_not_closed);
  }

  @Override public void showAlarmRaiserName(String name) {
    alarmRaiserName.setText(name);
  }

  @Override public void loadAlarmRaiserPhoto(String avatarUrl) {
    alarmRaiserPhoto.configure().primary().loadImage(avatarUrl);
  }

  @Override public void setAlarmRaiserPhotoResource(int resId) {
    alarmRaiserPhoto.configure().primary().setImageResource(resId);
  }

  /**
   * The three flags are passed unchanged to ParameterValuesView, and their meaning is defined
   * there.
   */
  @Override public void showParameters(Interaction interaction) {
    parameterValuesView.showInteraction(interaction, false, true, true);
  }

  @Override public void showNotes(Interaction interaction) {
    notes.setInteraction(interaction, true);
  }

  @Override public void hideCloseContainer() {
    closeContainer.setVisibility(View.GONE);
  }

  @Override public void showDueAlarmNote(String comment) {
    dueAlarmNoteInfoContainer.setVisibility(View.VISIBLE);
    dueAlarmNote.setText(comment);
  }

  @Override public void hideDueAlarmNote() {
    dueAlarmNoteInfoContainer.setVisibility(View.GONE);
  }

  @Override public void showAlarmCloserName(String name) {
    alarmCloserName.setText(getString(R.string.by_user, name));
  }

  @Override public void loadAlarmCloserPhoto(String photoUrl) {
    alarmCloserPhoto.configure().secondary().loadImage(photoUrl);
  }

  /**
   * INVISIBLE rather than GONE keeps the photo's space, so the closer's name keeps its position.
   */
  @Override public void hideAlarmCloserPhoto() {
    alarmCloserPhoto.setVisibility(View.INVISIBLE);
  }

  @Override public void showCloseJustificationInput() {
    closeJustificationInput.setVisibility(View.VISIBLE);
  }

  @Override public void hideCloseJustificationInput() {
    closeJustificationInput.setVisibility(View.GONE);
  }

  @Override public void showCloseJustification(String justification) {
    closeJustification.setVisibility(View.VISIBLE);
    closeJustification.setText(justification);
  }

  @Override public void hideCloseJustification() {
    closeJustification.setVisibility(View.GONE);
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_alarm_closing;
  }

  /**
   * This is the screen name reported for this activity, and it differs from the class name.
   */
  @Override public String getScreenName() {
    return "close_warning_screen";
  }

  /**
   * The view is detached before the superclass teardown so that late presenter callbacks do not
   * reach a finished activity.
   */
  @Override protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  /**
   * Injection must run before loadAlarm, because loadAlarm calls the presenter field and that
   * field is only set by the injector.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getNavigator().inject(this);
    loadAlarm();
  }

  @Override public void showClient(Person person) {
    toolbar.attachActivity(this);
    toolbar.setClient(person);
  }

  @Override public void hideCloseAlarmButton() {
    closeAlarmButton.setVisibility(View.GONE);
  }

  /**
   * The close action is added after showClient, because showClient first attaches the toolbar to
   * this activity.
   */
  @Override public void showClientWithCloseAction(Person person) {
    showClient(person);
    toolbar.addAction(getString(R.string.close), this::onCloseAlarm);
  }
}
