/*
 * Asks the user when a skin condition was resolved and sends the archive request for it. open
 * stores the condition id and listener, then shows an AlertDialog whose radio buttons offer today,
 * yesterday, two days ago or a picked date. ButterKnife binds those buttons only after the dialog
 * is shown. Confirming picks the date, checks connectivity and queues a PutRemoteSkinConditionJob
 * in the background with jobCallback. If the job succeeds, the spinner is dismissed, the listener
 * is notified and the dialog closes. If it fails, the error message is shown in a toast.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import app.forms.NetworkUtils;
import app.util.DateFormats;

import app.progress.ProgressIndicator;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.birbit.android.jobqueue.JobManager;

import app.dialog.DatePickerBuilder;

import java.util.Date;

import retrofit2.Response;

import network.callback.PostDataJobCallback;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.PutRemoteSkinConditionJob;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.widgets.MyRadioButton;

public class ArchiveConditionDialog {

  @BindView(R.id.today) MyRadioButton today;
  @BindView(R.id.yesterday) MyRadioButton yesterday;
  @BindView(R.id.two_days_ago) MyRadioButton twoDays;
  @BindView(R.id.select_date) MyRadioButton selectDate;

  /**
   * The picker starts on today and cannot go past it. It cannot be cancelled with back or an
   * outside touch, and its negative button is hidden, which leaves the user to confirm a date.
   * getButton is called after show because the dialog's buttons exist only once it is shown.
   */
  private void showDatePicker(View sender) {
    DatePickerDialog picker = new DatePickerBuilder(
        context,
        this::onDateSet,
        new Date()
    ).createDialog();

    picker.setCancelable(false);
    picker.getDatePicker().setMaxDate(new Date().getTime());
    picker.show();

    picker.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
  }


  private final Context context;
  private final JobManager jobManager;
  private final NetworkUtils connectionChecker;
  private final ProgressIndicator progressIndicator;
  /**
   * Stays null until onDateSet runs. While it is null, archive falls back to now even when
   * select_date is checked.
   */
  private Date selectedDate;
  private AlertDialog dialog;
  /**
   * Set by open and told through onDismiss after a successful archive.
   */
  private ConditionActionListener callback;
  /**
   * Set by open before showDialog. It identifies the condition that the queued job archives.
   */
  private int conditionId;

  ArchiveConditionDialog(Context context, JobManager jobManager,
                         ProgressIndicator progressIndicator,
                         NetworkUtils connectionChecker) {
    this.context = context;
    this.jobManager = jobManager;
    this.progressIndicator = progressIndicator;
    this.connectionChecker = connectionChecker;
  }

  /**
   * Receives the job's outcome. Both paths dismiss the spinner that showProgress started.
   */
  private PostDataJobCallback jobCallback = new PostDataJobCallback() {
    @Override
    public void onSuccess(Response response) {
      onArchiveSuccess();
    }

    @Override
    public void onError(String response_msg, Throwable error) {
      showError(response_msg);
    }
  };


  private void showError(String responseMsg) {
    progressIndicator.dismiss();
    Toast.makeText(context, responseMsg, Toast.LENGTH_LONG).show();
  }

  private void onArchiveSuccess() {
    progressIndicator.dismiss();
    // The listener is told before the dialog closes. ArchivedConditionPresenter answers by setting
    // RESULT_OK and finishing its view.
    callback.onDismiss();
    dialog.dismiss();
  }

  private void archive() {
    // Defaults to the current moment, which covers the today button and a select_date choice with
    // no date picked. Yesterday uses TimeAdapter.yesterday, and two days ago subtracts 2 DAYS from
    // now, so on the 10th it gives the 8th.
    Date date = new Date();
    if (yesterday.isChecked()) {
      date = TimeAdapter.yesterday();
    }
    else if (twoDays.isChecked()) {
      date = TimeAdapter.minus(
          TimeAdapter.now(),
          2,
          TimeAdapter.chronounit.DAYS
      );
    }
    else if (selectDate.isChecked() && selectedDate != null) {
      date = selectedDate;
    }

    // With no connection, only a toast is shown and nothing is queued.
    if (checkConnection()) {
      showProgress();

      PutRemoteSkinConditionJob job = new PutRemoteSkinConditionJob(jobCallback);
      job.archive(conditionId, date);

      // Queues the job without blocking this thread. The result arrives later through jobCallback.
      jobManager.addJobInBackground(job);
    }
  }

  private boolean checkConnection() {
    if (connectionChecker.isConnected())
      return true;

    Toast.makeText(context, R.string.connection_required, Toast.LENGTH_LONG).show();
    return false;
  }

  private void onDateSet(DatePicker datePicker, int year, int month, int day) {
    // DatePicker months start at 0, so 1 is added before makeDate: picking March gives month 2,
    // which is passed on as 3. The chosen date then becomes the select_date label in long date
    // format.
    selectedDate = TimeAdapter.makeDate(year, month + 1, day);
    selectDate.setText(TimeAdapter.formatDate(selectedDate, DateFormats.longDate));
  }

  private static void onCancel(DialogInterface dialogInterface, int i) {
    dialogInterface.cancel();
  }

  /**
   * Positive button handler. It ignores which button fired and runs archive.
   */
  private void onConfirm(DialogInterface dialogInterface, int which) {
    archive();
  }

  private void showProgress() {
    progressIndicator.showSpinner(R.string.loading_body_map);
  }

  public void showDialog() {
    // The dialog is not cancelable by back or an outside touch, so it closes through its buttons
    // or through onArchiveSuccess.
    dialog = new AlertDialog.Builder(context).setTitle(R.string.archive)
        .setView(R.layout.dialog_mark_as_resolved_condition)
        .setCancelable(false)
        .setNegativeButton(R.string.button_cancel, ArchiveConditionDialog::onCancel)
        .setPositiveButton(R.string.button_resolve, this::onConfirm)
        .show();
    // Binding runs after show because the radio buttons belong to the dialog's inflated layout.
    // The date option's click handler set next depends on that binding.
    ButterKnife.bind(this, dialog);
    selectDate.setOnClickListener(this::showDatePicker);
  }

  public void open(int conditionId, ConditionActionListener listener) {
    this.conditionId = conditionId;
    this.callback = listener;
    showDialog();
  }
}
