/*
 * Shows one alarm and lets a carer close it with a written justification, acting as the passive
 * view of an AlarmClosePresenter. onCreate has the navigator inject the presenter, then attaches
 * it with the Alarm read from the intent extra "alarm". The presenter then drives the screen
 * through the view callbacks below, which set texts, photos and visibility. User actions flow the
 * other way: tapping the client name asks the presenter to share the alarm, and the toolbar close
 * action sends the typed justification to it. Presenter jobs get a new tag on resume and are
 * cancelled on pause.
 */
package uk.co.elladex.carerapp.ui.alarms;

import alarm.AlarmClosePresenter;
import alarm.AlarmCloseView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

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

public class AlarmCloseActivity extends ParentActivity implements AlarmCloseView {

  @BindView(R.id.toolbar_category_view) RoundedImageWithBorder categoryView;

  /**
   * Bound by ButterKnife to the toolbar's client name. The presenter answers by building a share
   * flow and handing it back through showShareSheet.
   */
  @OnClick(R.id.toolbar_client_name) public void onServiceNameClicked() {
    presenter.shareAlarm();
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
  /**
   * Package-private so AlarmCloseActivityInjector.injectPresenter can assign it. onCreate requests
   * injection before loadAlarm first uses it, so it is null before that point.
   */
  AlarmClosePresenter presenter;

  /**
   * Target of the toolbar close action registered in showCloser. The EditText content goes to the
   * presenter as the justification, even when it is empty, and the presenter reports success
   * through onAlarmClosed.
   */
  public void onCloseAlarm(View sender) {
    presenter.closeAlarm(closeJustificationInput.getText().toString());
  }

  @Override public void onResume() {
    super.onResume();
    // Pairs with cancelJobs in onPause, so each resume opens a fresh tag for presenter jobs.
    presenter.newJobTag();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  /**
   * Called from onCreate after injection. The Alarm is deserialized from the extra keyed "alarm"
   * and handed to the presenter together with this view, which sets off the setter callbacks
   * below. The clear-top and single-top flags are ORed into one value before being added to
   * intentFlags.
   */
  private void loadAlarm() {
    CarerApplication.expandView(closeJustificationInput);
    presenter.attach(this, (Alarm) getIntent().getSerializableExtra("alarm"));
    intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  @Override public void onAlarmClosed() {
    // Ends the screen once the presenter reports that the alarm is closed.
    finish();
  }

  @Override public void setState(String alarmStatus) {
    CarerApplication.setStatusIcon(this.alarmStatus, alarmStatus);
  }

  @Override public void showCloseAction() {
    closeAlarmButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showShareSheet(TaskStackBuilder activityTransition) {
    // Launches every intent the presenter placed in the stack builder, as one back stack.
    activityTransition.startActivities();
  }

  @Override public void setServiceName(String name) {
    serviceName.setText(name);
  }

  @Override public void setInteractionName(String category) {
    // The category string becomes the image URL of a new CategoryView, which is then placed inside
    // the bordered toolbar image.
    CategoryView categoryImage = new CategoryView(this);
    categoryImage.setImageUrl(category);
    categoryView.withMargin().withDefaultBorder().setImageView(categoryImage);
  }

  @Override public void setServiceTime(String formatted) {
    // The formatted time is inserted into the created_at string resource as its format argument.
    // setClosedAt, setDuration and setCloserName do the same with their own resources.
    createdTime.setText(getString(R.string.created_at, formatted));
  }

  @Override public void setClosedAt(String formatted) {
    closedTime.setText(getString(R.string.closed_at, formatted));
  }

  @Override public void setDuration(String formatted) {
    duration.setText(getString(R.string.duration, formatted));
  }

  @Override public void hideDuration() {
    // Replaces the duration text with the fixed duration_not_closed resource, with no formatted
    // value.
    duration.setText(R.string.duration_not_closed);
  }

  @Override public void setTitle(String name) {
    alarmRaiserName.setText(name);
  }

  @Override public void setClientPhoto(String avatarUrl) {
    // setClientPhoto and setIcon both target the raiser photo, one by URL and one by drawable
    // resource, so whichever runs last decides the image.
    alarmRaiserPhoto.withMargin().withDefaultBorder().setImageUrl(avatarUrl);
  }

  @Override public void setIcon(int resId) {
    alarmRaiserPhoto.withMargin().withDefaultBorder().setImageResource(resId);
  }

  @Override public void showInteraction(Interaction interaction) {
    parameterValuesView.showInteraction(interaction, false, true, true);
  }

  @Override public void setInteraction(Interaction interaction) {
    notes.showNotes(interaction, true);
  }

  @Override public void showCloseOptions() {
    // Hides the whole close container with GONE, so it also takes no layout space.
    closeContainer.setVisibility(View.GONE);
  }

  @Override public void setNote(String comment) {
    // setNote shows the due-alarm note container and resetViews hides it, so the container stays
    // hidden after a reset until the presenter supplies a note.
    dueAlarmNoteInfoContainer.setVisibility(View.VISIBLE);
    dueAlarmNote.setText(comment);
  }

  @Override public void resetViews() {
    dueAlarmNoteInfoContainer.setVisibility(View.GONE);
  }

  @Override public void setCloserName(String name) {
    alarmCloserName.setText(getString(R.string.by_user, name));
  }

  @Override public void setPhotoUrl(String photoUrl) {
    // The closer photo uses the alternate border, while the raiser photo uses the default one.
    alarmCloserPhoto.withMargin().withAltBorder().setImageUrl(photoUrl);
  }

  @Override public void hideStatusActions() {
    // INVISIBLE keeps the photo's layout space, unlike the GONE used by the other hide methods
    // here.
    alarmCloserPhoto.setVisibility(View.INVISIBLE);
  }

  @Override public void showCloseHint() {
    // showCloseHint and setClientAbsent switch the justification input between VISIBLE and GONE.
    closeJustificationInput.setVisibility(View.VISIBLE);
  }

  @Override public void setClientAbsent() {
    closeJustificationInput.setVisibility(View.GONE);
  }

  @Override public void setCloseJustification(String justification) {
    // Shows the read-only justification text. showOpenAlarm hides it again.
    closeJustification.setVisibility(View.VISIBLE);
    closeJustification.setText(justification);
  }

  @Override public void showOpenAlarm() {
    closeJustification.setVisibility(View.GONE);
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_alarm_closing;
  }

  @Override public String getScreenName() {
    return "close_warning_screen";
  }

  /**
   * The presenter's spinner is dismissed before the superclass teardown, while the window still
   * exists. The presenter keeps this view, so a close result that arrives later still reaches it.
   */
  @Override protected void onDestroy() {
    presenter.hideProgress();
    super.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    // Cancels presenter jobs once the screen leaves the foreground. newJobTag in onResume starts
    // the next set.
    presenter.cancelJobs();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before loadAlarm, because loadAlarm calls the presenter.
    getNavigator().injectAlarmClose(this);
    loadAlarm();
  }

  @Override public void showClient(Person person) {
    // Installs the toolbar as the action bar before putting the person in it. showCloser reuses
    // this and then adds the close action.
    toolbar.setSupportActionBar(this);
    toolbar.setClient(person);
  }

  @Override public void hideCloseAction() {
    closeAlarmButton.setVisibility(View.GONE);
  }

  @Override public void showCloser(Person person) {
    showClient(person);
    // The action is labelled with the close string, and its click reaches onCloseAlarm through a
    // method reference.
    toolbar.showAction(getString(R.string.close), this::onCloseAlarm);
  }
}
