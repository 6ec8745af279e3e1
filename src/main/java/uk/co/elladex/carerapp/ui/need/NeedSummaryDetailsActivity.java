/*
 * Binds the care-plan need screen to NeedSummaryDetailsPresenter. onCreate injects the presenter,
 * finds the widgets and wraps the launch intent before attaching the view, so the presenter can
 * call the show and set methods at once. Each of those methods writes a value into one widget or
 * hands it to a NeedInfoView or NeedRisksView. Resume and pause bracket the presenter's timer.
 */
package uk.co.elladex.carerapp.ui.need;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.text.DocumentStep;
import app.text.TooltipBuilder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

/**
 * Shows one need of the client's care plan: its title and dates, the description for the
 * provided service, the identified need, the planned outcomes, how to achieve them, and the risk
 * assessments. The time spent on the screen is reported when it goes to the background.
 */
public class NeedSummaryDetailsActivity extends ParentActivity implements NeedSummaryDetailsView {

    /**
     * Package-private so that injection can set it from outside the class.
     */
    NeedSummaryDetailsPresenter presenter;

    /**
     * The launch extras, read once in onCreate; the same object gives the toolbar its client and
     * is passed to attachView.
     */
    private NeedSummaryDetailsIntent intent;

    private TextView titleView;
    private TextView datesView;
    private TextView descriptionView;
    private TextView updateTimeView;
    private NeedInfoView identifiedNeedView;
    private NeedInfoView plannedOutcomesView;
    private NeedInfoView howToAchieveView;
    private NeedRisksView risksView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_need_summary_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNavigator().injectNeedSummaryDetails(this);

        titleView = findViewById(R.id.need_details_title);
        datesView = findViewById(R.id.need_details_dates);
        descriptionView = findViewById(R.id.need_details_description);
        updateTimeView = findViewById(R.id.need_details_update_time);
        identifiedNeedView = findViewById(R.id.need_details_identified_need);
        plannedOutcomesView = findViewById(R.id.need_details_planned_outcomes);
        howToAchieveView = findViewById(R.id.need_details_how_to_achieve);
        risksView = findViewById(R.id.need_details_risks);

        intent = new NeedSummaryDetailsIntent(getIntent());
        // toolbar is used here without a null check, so the layout must include one.
        toolbar.setSupportActionBar(this);
        toolbar.setClient(intent.getClient());
        toolbar.setBackNavigation(this);

        presenter.attachView(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer starts after the superclass resume and stops after the superclass pause, so
        // each visible stretch is measured once.
        presenter.startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopTimerAndTrack();
    }

    @Override
    public String getScreenName() {
        return "careplan_summary_details_screen";
    }

    @Override
    public void showTextEditor(String title, int maxLines, DocumentStep listener) {
        // The tooltip is anchored on the description view and shows the title limited to maxLines;
        // listener is passed to the builder's show call.
        TooltipBuilder.from(descriptionView).text(title).lines(maxLines).show(descriptionView, listener);
    }

    @Override
    public void showHowToAchieveOutcomes(String label, String outcomes) {
        howToAchieveView.show(label, outcomes);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showIdentifiedNeed(String label, String identifiedNeed) {
        identifiedNeedView.show(label, identifiedNeed);
    }

    @Override
    public void setDates(String occurrence) {
        datesView.setText(occurrence);
    }

    @Override
    public void setUpdateTime(String updateTime) {
        updateTimeView.setText(updateTime);
    }

    @Override
    public void showNeed(Need need) {
        // The whole need goes to the risks view, which picks out the assessments itself.
        risksView.showRisks(need);
    }

    @Override
    public void showPlannedOutcomes(String label, String outcomes) {
        plannedOutcomesView.show(label, outcomes);
    }

    /**
     * Appends the label of the description's toggle ("show more" or "show less") in the primary
     * colour after the shown text.
     */
    @Override
    public void showErrorMessage(int resId) {
        // The label is lowercased, then a space and the label are added after the text already
        // shown.
        String label = getString(resId).toLowerCase();
        SpannableString text = new SpannableString(descriptionView.getText() + " " + label);
        // The span starts at the old text length, so it covers the space and the label. With
        // "Needs help" (10 chars) and "Show more", the text becomes "Needs help show more" and
        // chars 10 to 20 are coloured. Each call appends to whatever is shown, including a label
        // added earlier.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131100551)),
                descriptionView.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionView.setText(text);
    }
}
