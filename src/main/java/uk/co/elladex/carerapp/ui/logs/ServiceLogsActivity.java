/*
 * Hosts the service-log screen and binds its widgets to a ServiceLogsPresenter. Taps on the date
 * fields, period buttons and mode buttons go straight to presenter methods, and the presenter
 * answers through the ServiceLogsView calls below. onCreate must inject the presenter, bind the
 * views and only then call start with the intent extras, and each lifecycle callback is passed on
 * to the presenter. The only state the activity keeps itself is the last chart data, which
 * isChartShown reports on. Several view calls act on a widget other than the one their name
 * mentions, as noted at each.
 */
package uk.co.elladex.carerapp.ui.logs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.Collection;

import app.history.ServiceLogsPresenter;
import app.history.ServiceLogsView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.NourishLineChart;
import uk.co.elladex.carerapp.ui.view.custom.NourishTableView;
import uk.co.elladex.carerapp.ui.view.custom.ServiceLogTableData;

/**
 * Logs of one service for a client: a chart of the numeric parameters and a table of the recorded
 * values over a date range. Started for a result by the interaction footer with the extras
 * "interaction", "client" and "ids_to_filter"; back leaves with RESULT_CANCELED.
 */
public class ServiceLogsActivity extends ParentActivity implements ServiceLogsView {

    /**
     * Package-private so that ServiceLogsActivityInjector can set it; it stays null until
     * injection runs.
     */
    ServiceLogsPresenter presenter;

    private TextView patientNameView;
    private TextView serviceNameView;
    private CategoryView summaryView;
    private TextView statusView;
    private TextView startDateView;
    private TextView endDateView;
    private TextView noDataView;
    private ImageView headerIconView;
    private View todayButton;
    private View weekButton;
    private View monthButton;
    private View chartButton;
    private View tableButton;
    private View allButton;
    private View detailsView;
    private ProgressBar progressView;
    private NourishLineChart chartView;
    private NourishTableView tableView;

    /**
     * Last data handed to setChartData. resetView clears it, and isChartShown tests this field
     * rather than the chart's visibility.
     */
    private LineData chartData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_logs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is set by injection, so this comes before start().
        getNavigator().injectServiceLogs(this);
        bindViews();
        // toolbar comes from ParentActivity and is checked for null, so a layout without one still
        // opens.
        if (toolbar != null) {
            toolbar.setBackNavigation(this);
            toolbar.setTitle(R.string.service_logs_title);
        }

        Interaction interaction = (Interaction) getIntent().getSerializableExtra("interaction");
        Person client = (Person) getIntent().getSerializableExtra("client");
        // getIntegerArrayListExtra returns null when the extra is absent, and that null goes to
        // start unchanged; the list is raw here.
        ArrayList ids = getIntent().getIntegerArrayListExtra("ids_to_filter");
        presenter.start(this, interaction, client, ids);
    }

    private void bindViews() {
        patientNameView = findViewById(R.id.service_logs_patient_name);
        serviceNameView = findViewById(R.id.service_logs_service_name);
        summaryView = findViewById(R.id.service_logs_summary);
        statusView = findViewById(R.id.service_logs_status);
        startDateView = findViewById(R.id.service_logs_start_date);
        endDateView = findViewById(R.id.service_logs_end_date);
        noDataView = findViewById(R.id.service_logs_no_data);
        headerIconView = findViewById(R.id.service_logs_header_icon);
        todayButton = findViewById(R.id.service_logs_today);
        weekButton = findViewById(R.id.service_logs_week);
        monthButton = findViewById(R.id.service_logs_month);
        chartButton = findViewById(R.id.service_logs_show_chart);
        tableButton = findViewById(R.id.service_logs_show_table);
        allButton = findViewById(R.id.service_logs_show_all);
        detailsView = findViewById(R.id.service_logs_details);
        progressView = findViewById(R.id.service_logs_progress);
        chartView = findViewById(R.id.service_logs_chart);
        tableView = findViewById(R.id.service_logs_table);

        // Every listener calls the presenter, which is why bindViews must run after injection.
        startDateView.setOnClickListener(v -> presenter.openStartDatePicker());
        endDateView.setOnClickListener(v -> presenter.openEndDatePicker());
        todayButton.setOnClickListener(v -> presenter.resetToToday());
        weekButton.setOnClickListener(v -> presenter.resetToLastWeek());
        monthButton.setOnClickListener(v -> presenter.resetToCurrentMonth());
        chartButton.setOnClickListener(v -> presenter.showComputedMode());
        tableButton.setOnClickListener(v -> presenter.showParameterMode());
        allButton.setOnClickListener(v -> presenter.showAllMode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is told before the superclass on pause and on stop, but after it on
        // resume.
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called: the result is set and the activity finished here, so
        // leaving by back always gives the caller RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    // ServiceLogsView

    @Override
    public void showContent2() {
        // Shows only the table and leaves the chart's visibility as it is.
        tableView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetails() {
        detailsView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isChartShown() {
        // True from a setChartData call until resetView, even while showNoData or hideChart keeps
        // the chart hidden; setChartData(null) also makes it false.
        return chartData != null;
    }

    /**
     * Chart-only display: the table is taken away so the chart has the screen.
     */
    @Override
    public void showProgress() {
        tableView.setVisibility(View.GONE);
    }

    @Override
    public void setStartDateText(String dateText) {
        startDateView.setText(dateText);
    }

    @Override
    public void setChartMarker(ServiceLogTableData tableData) {
        // The data goes to the table view, not to the chart.
        tableView.setTableData(tableData);
    }

    @Override
    public void setChartEnabled(boolean enabled) {
        chartButton.setSelected(enabled);
    }

    @Override
    public void setPatientName(String personName) {
        patientNameView.setText(personName);
    }

    @Override
    public void resetView() {
        // Clears the chart data field and the chart itself, and hides the chart, the no-data text
        // and the header icon, so the next load starts blank; the table and the progress bar are
        // left untouched.
        chartData = null;
        chartView.setData(null);
        chartView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        headerIconView.setVisibility(View.GONE);
        summaryView.setImageDrawable(null);
        statusView.setText(null);
    }

    @Override
    public void showNoData() {
        chartView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChart() {
        chartView.setVisibility(View.GONE);
    }

    @Override
    public void setEndDateText(String dateText) {
        endDateView.setText(dateText);
    }

    @Override
    public void setChartData(LineData chartData) {
        this.chartData = chartData;
        chartView.setData(chartData);
        chartView.invalidate();
    }

    @Override
    public void setServiceName(String serviceName) {
        serviceNameView.setText(serviceName);
    }

    @Override
    public void resetPeriodButtons() {
        // Only hides the header icon; the period buttons keep the selection set by the range
        // calls.
        headerIconView.setVisibility(View.GONE);
    }

    @Override
    public void setHeaderIcon(int resourceId) {
        headerIconView.setImageResource(resourceId);
        headerIconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRangeValid(boolean valid) {
        // Selects the today button. Together with setWeekRangeValid and setMonthRangeValid it
        // marks the active period, and each button is set separately.
        todayButton.setSelected(valid);
    }

    @Override
    public void setInteractionSummary(String summary) {
        // The summary string is loaded into the CategoryView as an image URL.
        summaryView.setImageUrl(summary);
    }

    @Override
    public void expandChart() {
        // Hides the no-data text while showing the chart, so the two are never visible together
        // after this call.
        noDataView.setVisibility(View.GONE);
        chartView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStatusText(String statusText) {
        statusView.setText(statusText);
    }

    /**
     * resourceId is a colour resource for the status line.
     */
    @Override
    public void setStatusResource(int resourceId) {
        // ContextCompat resolves the colour for the current theme; an id that is not a colour
        // resource throws Resources.NotFoundException.
        statusView.setTextColor(ContextCompat.getColor(this, resourceId));
    }

    @Override
    public void setWeekRangeValid(boolean valid) {
        weekButton.setSelected(valid);
    }

    @Override
    public void setTableEnabled(boolean enabled) {
        tableButton.setSelected(enabled);
        // All is selected only when the table and chart buttons both are. It reads the chart
        // button at the time of the call, so setChartEnabled must run first. For example, with
        // chart selected, setTableEnabled(true) selects all, and a later setChartEnabled(false)
        // leaves all selected until setTableEnabled runs again.
        allButton.setSelected(enabled && chartButton.isSelected());
    }

    @Override
    public void setMonthRangeValid(boolean valid) {
        monthButton.setSelected(valid);
    }

    // MvpView

    /**
     * The presenter's local job hands its interactions here; they feed the table and the chart.
     */
    @Override
    public void showItems(Collection items) {
        presenter.onInteractionsLoaded(items);
    }

    @Override
    public void logError(String message, Throwable error) {
        showError(message, error);
    }

    // LoadingView

    @Override
    public void showEmpty() {
        progressView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        // Besides hiding the progress bar and showing the no-data text, an empty result also asks
        // the presenter to clear the chart.
        presenter.clearChart();
    }

    @Override
    public void showContent() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        // Only the progress bar is hidden; no retry control is shown here.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void hideContent() {
        detailsView.setVisibility(View.GONE);
    }

    @Override
    public void clearList() {
        // Hides the no-data text only; the table and the chart keep what they hold.
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void refreshView() {
        chartView.invalidate();
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorDialog() {
        // The failure is reported as a snackbar, not a dialog.
        showErrorSnackbar(R.string.service_logs_load_failed);
    }
}
