/*
 * Edits the start and finish date and time of an Interaction received as the serializable
 * "interaction" extra, then hands it back to the caller. The pickers are opened with mode codes 0
 * for start date, 1 for start time, 2 for finish date and 3 for finish time. The picker callbacks
 * switch on the same codes to update both the text fields and the interaction. Saving from the
 * toolbar action or the submit button returns the edited interaction with RESULT_OK, while back
 * returns RESULT_CANCELED.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DateFormats;

import dialogs.DatePickerFragment;
import dialogs.TimePickerFragment;

import java.util.Date;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;

public class UpdateInteractionTimeActivity extends ParentActivity implements
    DatePickerFragment.DatePickerListener,
    TimePickerFragment.TimePickerListener {

  @BindView(R.id.tv_start_date)
  TextView startAtDate;

  @BindView(R.id.tv_start_time)
  TextView startAtTime;

  @BindView(R.id.tv_finish_date)
  TextView finishAtDate;

  @BindView(R.id.tv_finish_time)
  TextView finishAtTime;

  @BindView(R.id.submit_action)
  Button submitButton;

  @BindView(R.id.container_start)
  RelativeLayout startContainer;

  @BindView(R.id.lbl_start)
  TextView startLabel;

  @Inject
  ServiceCategoryResolver categoryMapper;

  /**
   * Read from the launch intent in loadInteractionData and changed in place by the picker
   * callbacks until it is returned.
   */
  private Interaction interaction;

  @Override
  protected int getLayoutResId() {
    return 2131558566;
  }

  private void setupToolbar() {
    toolbar.setBackNavigation(this);
    toolbar.setTitle(2131953136);

    toolbar.showAction(getString(2131952848), this::onToolbarActionClicked);
  }

  /**
   * Reads interaction, so it must run after loadInteractionData; the category view shows whatever
   * the resolver maps this interaction to.
   */
  private void bindInteractionDetails() {
    TextView name = (TextView) findViewById(R.id.nameValue);
    CategoryView categoryView = (CategoryView) findViewById(R.id.category);

    categoryView.setImageUrl(categoryMapper.getCategoryForInteraction(interaction));
    name.setText(interaction.getService().getName());
  }

  private void onToolbarActionClicked(View view) {
    submitInteraction();
  }

  private void submitInteraction() {
    analytics.trackEvent("Interaction_Update_Time");

    // The launch intent is reused as result data, with its "interaction" extra replaced by the
    // edited object.
    Intent data = getIntent();
    data.putExtra("interaction", interaction);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  private void loadInteractionData() {
    interaction = (Interaction) getIntent().getSerializableExtra("interaction");
    submitButton.setText(getString(2131952848));

    // When the service does not need a start, the start section is hidden and startAt is cleared,
    // so the returned interaction carries no start time.
    if (!interaction.getServiceSpecification().getNeedsStart()) {
      startContainer.setVisibility(View.GONE);
      interaction.setStartAt(null);
    } else {
      if (interaction.getStartAt() != null) {
        startAtDate.setText(TimeAdapter.formatDate(interaction.getStartAt(), DateFormats.longDate));
        startAtTime.setText(TimeAdapter.formatDate(interaction.getStartAt(), DateFormats.time));
      } else {
        // With no start set yet, interaction.time() appears only as hints; the first date or time
        // pick turns the other hint into real text.
        startAtDate.setHint(TimeAdapter.formatDate(interaction.time(), DateFormats.longDate));
        startAtTime.setHint(TimeAdapter.formatDate(interaction.time(), DateFormats.time));
      }
    }

    finishAtDate.setText(TimeAdapter.formatDate(interaction.getFinishAt(), DateFormats.longDate));
    finishAtTime.setText(TimeAdapter.formatDate(interaction.getFinishAt(), DateFormats.time));

    intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);

    // A required start gets an asterisk appended to its label text.
    if (interaction.getServiceSpecification().getNeedsStart()) {
      String s = startLabel.getText() + "*";
      startLabel.setText(s);
    }
  }

  @Override
  public void onDatePicked(int year, int month, int dayOfMonth, int mode) {
    switch (mode) {
      case 0: //start
        Date start = interaction.getStartAt();
        // The picked month is passed on with one added, so a month of 0 reaches TimeAdapter as 1.
        startAtDate.setText(TimeAdapter.withDate(start, year, month + 1, dayOfMonth, DateFormats.longDate));
        interaction.setStartAt(TimeAdapter.applyDate(start, year, month + 1, dayOfMonth));
        startAtDate.setHint(null);

        // Once a start date is chosen, a time still shown only as a hint becomes the displayed
        // text, so both halves read as set.
        if (startAtTime.getHint() != null) {
          startAtTime.setText(startAtTime.getHint());
          startAtTime.setHint(null);
        }

        break;
      case 2: //finish
        Date finish = interaction.getFinishAt();
        finishAtDate.setText(TimeAdapter.withDate(finish, year, month + 1, dayOfMonth, DateFormats.longDate));
        interaction.setFinishAt(TimeAdapter.applyDate(finish, year, month + 1, dayOfMonth));
        break;
    }
  }

  @Override
  public void onTimePicked(int hour, int minutes, int mode) {
    switch (mode) {
      case 1: //start
        Date start = interaction.getStartAt();
        startAtTime.setText(TimeAdapter.formatTime(start, hour, minutes, DateFormats.time));
        interaction.setStartAt(TimeAdapter.setTime(start, hour, minutes));
        startAtTime.setHint(null);

        // Mirrors the date case: picking a start time turns a hinted date into text.
        if (startAtDate.getHint() != null) {
          startAtDate.setText(startAtDate.getHint());
          startAtDate.setHint(null);
        }

        break;
      case 3: //finish
        Date finishAt = interaction.getFinishAt();
        finishAtTime.setText(TimeAdapter.formatTime(finishAt, hour, minutes, DateFormats.time));
        interaction.setFinishAt(TimeAdapter.setTime(finishAt, hour, minutes));
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Back reports a cancel, with the launch intent as the result data.
    setResult(Activity.RESULT_CANCELED, getIntent());
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before bindInteractionDetails, which uses categoryMapper, and
    // loadInteractionData must come before it too because it reads interaction.
    getNavigator().injectUpdateInteractionTime(this);

    loadInteractionData();
    setupToolbar();
    bindInteractionDetails();
  }

  public void onStartDateClicked(View view) {
    // The start date picker opens on interaction.time(), while the start time picker opens on
    // getStartAt(), which is null when no start has been set yet.
    DatePickerFragment
        .newInstance(interaction.time(), 0, this)
        .show(getFragmentManager(), "datePicker");
  }

  public void onStartTimeClicked(View view) {
    TimePickerFragment
        .newInstance(interaction.getStartAt(), 1, this)
        .show(getFragmentManager(), "datePicker");
  }

  public void onFinishDateClicked(View view) {
    DatePickerFragment
        .newInstance(interaction.getFinishAt(), 2, this)
        .show(getFragmentManager(), "datePicker");
  }

  public void onFinishTimeClicked(View view) {
    TimePickerFragment
        .newInstance(interaction.getFinishAt(), 3, this)
        .show(getFragmentManager(), "datePicker");
  }

  /**
   * Gives the same result as the toolbar action.
   */
  @OnClick(R.id.submit_action)
  public void onSaveClicked() {
    submitInteraction();
  }
}
