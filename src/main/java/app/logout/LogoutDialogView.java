/*
 * Implements LogoutView on an AlertDialog hosted by the given Activity, for the presenter to fill
 * and drive. showDialog builds a fresh dialog and attaches this view to the presenter before
 * showing it, so the presenter's title, content, button and on-show listener calls all land on the
 * new dialog first. User input flows back the other way: rating widgets call recordRating with a
 * tier code (10, 50 or 100) and a value, the positive button calls onLogoutConfirmed, and any
 * cancellation calls onCancel. The presenter's polling runnables run on this view's Handler, and
 * navigateToLogout ends the flow by starting LogoutActivity.
 */
package app.logout;

import app.analytics.InteractionListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.sync.WriteAheadLog;
import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivity;
import uk.co.elladex.carerapp.ui.view.activity.LogoutActivity;

public class LogoutDialogView implements LogoutView {
    private final Activity activity;
    private final LogoutPresenter presenter;
    private final WriteAheadLog pendingLog;
    private final InteractionListener analytics;
    private AlertDialog dialog;
    private ProgressBar progressBar;
    private TextView statusText, titleText;
    private RadioGroup optionsGroup;
    /**
     * Bound to the looper of the thread that constructs this view, so post, postDelayed and
     * removeCallback all schedule the presenter's polling on that thread.
     */
    private Handler mHandler = new Handler();

    public LogoutDialogView(Activity activity, LogoutPresenter presenter, WriteAheadLog pendingLog,
                            InteractionListener analytics) {
        this.activity = activity;
        this.presenter = presenter;
        this.pendingLog = pendingLog;
        this.analytics = analytics;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Each of the five option views, when clicked, records code together with its own number from
     * 1 to 5 and becomes the only selected option. The inflated layout becomes the dialog's
     * content view.
     */
    private void showRatingOptions(int code) {
        View root = View.inflate(activity, R.layout.rating_options, null);
        View option5 = root.findViewById(R.id.option5);
        View option4 = root.findViewById(R.id.option4);
        View option3 = root.findViewById(R.id.option3);
        View option2 = root.findViewById(R.id.option2);
        View option1 = root.findViewById(R.id.option1);
        option5.setOnClickListener(v -> onOption5Clicked(root, code, v));
        option4.setOnClickListener(v -> onOption4Clicked(root, code, v));
        option3.setOnClickListener(v -> onOption3Clicked(root, code, v));
        option2.setOnClickListener(v -> onOption2Clicked(root, code, v));
        option1.setOnClickListener(v -> onOption1Clicked(root, code, v));
        dialog.setView(root);
    }

    private void showRatingBar(final int code) {
        View root = View.inflate(activity, R.layout.rating_bar, null);
        RatingBar ratingBar = root.findViewById(R.id.rating);
        ratingBar.setOnRatingBarChangeListener(
                (bar, v, b) -> onRatingChanged(code, bar, v, b));
        dialog.setView(root);
    }

    /**
     * The cast truncates the float rating, so 3.5 stars records 3; the fromUser flag is not
     * checked.
     */
    private void onRatingChanged(int code, RatingBar bar, float rating, boolean b) {
        presenter.recordRating(code, (int) rating);
    }

    /**
     * Used as an on-show listener because AlertDialog buttons exist only once the dialog is shown;
     * the interface argument is unused.
     */
    private void disablePositiveButton(DialogInterface di) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(false);
    }

    private void enablePositiveButton() {
        dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(true);
    }

    private void hidePositiveButton(DialogInterface di) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).setVisibility(View.GONE);
    }

    private void hideOptions() {
        optionsGroup.setVisibility(View.GONE);
    }

    private void hideStatusText() {
        statusText.setVisibility(View.GONE);
    }

    /**
     * Dialog.cancel also fires the OnCancelListener set in showDialog, so the Cancel button
     * reaches presenter.onCancel through notifyCancelled.
     */
    private static void cancelDialogAction(DialogInterface di, int which) {
        di.cancel();
    }

    private void confirmLogout(DialogInterface di, int which) {
        presenter.onLogoutConfirmed();
    }

    private void onOption5Clicked(View root, int code, View option5) {
        selectOption(root, option5, code, 5);
    }

    private void onOption4Clicked(View root, int code, View option4) {
        selectOption(root, option4, code, 4);
    }

    private void onOption3Clicked(View root, int code, View option3) {
        selectOption(root, option3, code, 3);
    }

    private void onOption2Clicked(View root, int code, View option2) {
        selectOption(root, option2, code, 2);
    }

    private void onOption1Clicked(View root, int code, View option1) {
        selectOption(root, option1, code, 1);
    }

    /**
     * Clearing all five options first keeps at most one selected. The clicked view is then found
     * again by its id inside root and marked selected. Example: tapping option4 under code 50
     * records (50, 4).
     */
    private void selectOption(View root, View option2, int code, int value) {
        clearOptionSelection(root);
        presenter.recordRating(code, value);
        root.findViewById(option2.getId()).setSelected(true);
    }

    /**
     * The positive button stays enabled only while the checked id is radioYes; checking any other
     * option disables it again.
     */
    private void onOptionChecked(RadioGroup group, int i) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(i == R.id.radioYes);
    }

    private void clearOptionSelection(View root) {
        root.findViewById(R.id.option1).setSelected(false);
        root.findViewById(R.id.option2).setSelected(false);
        root.findViewById(R.id.option3).setSelected(false);
        root.findViewById(R.id.option4).setSelected(false);
        root.findViewById(R.id.option5).setSelected(false);
    }

    private void notifyCancelled(DialogInterface dialog) {
        presenter.onCancel();
    }

    private void tintProgressGreen() {
        progressBar.getProgressDrawable()
                .setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
    }

    private void showPositiveButton(DialogInterface itf) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
    }

    private void showTitleText() {
        titleText.setText(R.string.dialog_title);
    }

    /**
     * A dialog holds a single show listener, so this replaces the one set by disableOnShow or
     * hideOnShow and keeps the positive button visible on any later show.
     */
    private void attachShowListener() {
        dialog.setOnShowListener(this::showPositiveButton);
    }

    /**
     * Dismisses any dialog still showing and then creates a new one on every call. attachView must
     * run before show so that the presenter's view, button and show-listener setup is in place
     * when the dialog first appears. synchronized stops two concurrent calls from interleaving
     * these steps.
     */
    public synchronized void showDialog() {
        dismissDialog();
        dialog = new AlertDialog.Builder(activity).create();
        presenter.attachView(this);
        dialog.setOnCancelListener(this::notifyCancelled);
        dialog.show();
    }

    @Override
    public void setupFeedbackView(boolean dataPresent) {
        View root = View.inflate(activity, R.layout.dialog_ticks, null);
        titleText = root.findViewById(R.id.tvTitle);
        statusText = root.findViewById(R.id.txtStatus);
        progressBar = root.findViewById(R.id.progressBar);
        optionsGroup = root.findViewById(R.id.radioGroup);
        statusText.setVisibility(View.VISIBLE);
        if (dataPresent) {
            titleText.setText(R.string.string151_data_present_on_the_device_can_not_be_close);
            optionsGroup.setVisibility(View.GONE);
        } else optionsGroup.setOnCheckedChangeListener(this::onOptionChecked);
        dialog.setView(root);
    }

    @Override
    public void setProgress(int progress) {
        this.progressBar.setProgress(progress);
    }

    @Override
    public void showMessage(int messageId) {
        dialog.setMessage(activity.getString(messageId));
    }

    @Override
    public void showButtons() {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                LogoutDialogView::cancelDialogAction);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.logout),
                this::confirmLogout);
    }

    @Override
    public void showRatingPrompt() {
        showMessage(R.string.rate_us);
        showRatingBar(100);
    }

    @Override
    public void postDelayed(Runnable runnable) {
        // Fixed one-second delay; the presenter's poll runnable calls this on each tick to
        // reschedule itself.
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    public void showCountText(int stringId, int count) {
        statusText.setText(activity.getString(stringId, count));
    }

    @Override
    public void showRatingDialog() {
        showRatingOptions(50);
        showMessage(R.string.reach_out);
    }

    @Override
    public void removeCallback(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void showFullDialog() {
        attachShowListener();
        titleText.setTextColor(Color.BLACK);
        dialog.getButton(Dialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
        showButtons();
        hideOptions();
        enablePositiveButton();
        showTitleText();
        hideStatusText();
        tintProgressGreen();
    }

    @Override
    public void navigateToLogout() {
        // The pending-data analytics events are sent only when the host activity is
        // MeltaVanActivity.
        if (activity instanceof MeltaVanActivity) {
            if (pendingLog.hasPendingResources())
                analytics.trackEvent("Screen_Lockout_Logout_With_Pending_Data");
            else analytics.trackEvent("Screen_Lockout_Logout_With_No_Pending_Data");
        }
        // Starts LogoutActivity with performed_by_user set to true; this method does not dismiss
        // the dialog.
        Intent intent = new Intent(activity, LogoutActivity.class);
        intent.putExtra("performed_by_user", true);
        activity.startActivity(intent);
    }

    @Override
    public void showShortRatingPrompt() {
        showRatingOptions(10);
        showMessage(R.string.feedback_prompt);
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    @Override
    public void disableOnShow() {
        // Replaces any earlier show listener, so the positive button starts disabled until
        // radioYes is checked.
        dialog.setOnShowListener(this::disablePositiveButton);
    }

    @Override
    public void hideOnShow() {
        dialog.setOnShowListener(this::hidePositiveButton);
    }

    @Override
    public void setTitle(int title) {
        dialog.setTitle(title);
    }
}
