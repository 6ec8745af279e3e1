/*
 * Presenter for the service log history screen of one interaction and person. It keeps a date
 * range, which starts as the month before now. It loads the interactions in that range through a
 * local job and a remote job, and turns the result into table data and chart data. Two flags
 * choose between chart mode (computed only), table mode (parameters only) and a combined mode.
 * start must run first, because almost every method uses the view, the interaction or the person
 * that it sets. Date presets and pickers change the range, update the date fields and reload.
 */
package app.history;

import android.widget.DatePicker;

import app.dialog.DatePickerBuilder;
import app.presenter.BaseDataPresenter;
import app.util.DateFormats;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import events.InteractionsFetchedEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLastNDaysInteractions;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.custom.ServiceLogTableData;

import app.forms.Scheduler;

public class ServiceLogsPresenter extends BaseDataPresenter {

    private final Session session;
    private final SyncThrottle syncManager;
    /**
     * Builds the table data, which is also handed to the chart as its marker.
     */
    private final InteractionIntentParams tableBuilder;
    /**
     * Also answers hasData, which decides the initial mode after the first load.
     */
    private final ChartDataBuilder chartBuilder;
    private final ServiceCategoryResolver summaryFormatter;

    private Interaction interaction;
    private Date startDate;
    private Date endDate;
    /**
     * Optional parameter id filter: null or empty means all parameters are shown and computed ones
     * are included.
     */
    private ArrayList parameterIds;
    private Person person;
    private boolean showComputed;
    private boolean showParameters;
    /**
     * Cleared by refreshView after it has picked the initial mode from the loaded data.
     */
    private boolean firstLoad;         //only once

    private ServiceLogsView view;

    public ServiceLogsPresenter(JobManager jobManager,
                                EventBus remoteCommandBus,
                                Scheduler scheduler,
                                Session session,
                                SyncThrottle syncManager,
                                InteractionIntentParams tableBuilder,
                                ChartDataBuilder chartBuilder,
                                ServiceCategoryResolver summaryFormatter) {

        super(jobManager, remoteCommandBus, scheduler);
        this.session = session;
        this.syncManager = syncManager;
        this.tableBuilder = tableBuilder;
        this.chartBuilder = chartBuilder;
        this.summaryFormatter = summaryFormatter;
        endDate = TimeAdapter.currentDate();
        // The default range is the month up to today, the same range resetToCurrentMonth sets.
        startDate = TimeAdapter.subtractFromDate(endDate, 1, TimeAdapter.chronounit.MONTHS);
        showComputed = true;
        showParameters = false;
        firstLoad = true;
    }

    /**
     * Called after every range change so the date labels and the validity flags always match
     * startDate and endDate.
     */
    private void bindDateFields() {
        view.setStartDateText(TimeAdapter.formatDateWithPattern(startDate, DateFormats.slashDate));
        view.setEndDateText(TimeAdapter.formatDateWithPattern(endDate, DateFormats.slashDate));
        view.setRangeValid(isRangeValid());
        view.setWeekRangeValid(isWeekRangeValid());
        view.setMonthRangeValid(isMonthRangeValid());
    }

    /**
     * Both flags set (combined mode) shows a header icon and status resource. Any other mode
     * resets the period buttons and uses a different status resource.
     */
    private void updateModeButtons() {
        if (showComputed && showParameters) {
            view.setHeaderIcon(2131230929);
            view.setStatusResource(2131100596);
            return;
        }
        view.resetPeriodButtons();
        view.setStatusResource(2131100550);
    }

    /**
     * Needs view, person and interaction to be set, so it only runs from start.
     */
    private void bindInteraction() {
        view.resetView();
        view.setPatientName(person.getName());
        view.setInteractionSummary(summaryFormatter.getCategoryForInteraction(interaction));
        view.setServiceName(interaction.getServiceName());
        view.setChartEnabled(true);
        view.showDetails();
        bindDateFields();
    }

    /**
     * True when startDate falls on the same day as one month before endDate, which is what the
     * month preset produces.
     */
    private boolean isMonthRangeValid() {
        return TimeAdapter.isSameDay(TimeAdapter.subtractFromDate(endDate, 1, TimeAdapter.chronounit.MONTHS), startDate);
    }

    /**
     * True when startDate falls on the same day as seven days before endDate, which is what the
     * week preset produces.
     */
    private boolean isWeekRangeValid() {
        return TimeAdapter.isSameDay(TimeAdapter.subtractFromDate(endDate, 7, TimeAdapter.chronounit.DAYS), startDate);
    }

    /**
     * Counting the same day as valid lets a range start later in the day than it ends, as
     * resetToToday does.
     */
    private boolean isRangeValid() {
        return startDate.before(endDate) || TimeAdapter.isSameDay(startDate, endDate);
    }

    private void onStartDateSelected(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is zero-based, so one is added before building the date.
        this.startDate = TimeAdapter.makeDate(year, month + 1, day);
        bindDateFields();
        refreshData();
    }

    private void onEndDateSelected(DatePicker datePicker, int year, int month, int day) {
        this.endDate = TimeAdapter.makeDate(year, month + 1, day);
        bindDateFields();
        refreshData();
    }

    /**
     * Starts both loads with the current range: the local job first, then the remote one.
     */
    private void refreshData() {
        this.showLoadingState();
        this.loadLocalData();
        loadRemoteData(true);
    }

    /**
     * Chart mode is chosen when the last build found any parameter to plot; otherwise table mode
     * is chosen.
     */
    private void updateChartVisibility() {
        if (chartBuilder.hasData()) {
            showComputed = true;
            showParameters = false;
            view.setChartEnabled(true);
            view.setTableEnabled(false);
            return;
        }
        showComputed = false;
        showParameters = true;
        view.setChartEnabled(false);
        view.setTableEnabled(true);
    }

    private void updateChartControls() {
        if (view.isChartShown()) {
            view.hideChart();
            view.expandChart();
            return;
        }
        view.showNoData();
    }

    /**
     * On the first load it picks a mode and then calls itself once more. firstLoad is cleared
     * before that call, so the recursion stops after one level and the mode branches run.
     */
    private void refreshView() {
        view.showRetry();
        view.clearList();
        if (firstLoad) {
            this.updateChartVisibility();
            firstLoad = false;
            this.refreshView();
            return;
        }
        // Combined mode: the chart controls are updated and the content is shown.
        if (showComputed && showParameters) {
            updateChartControls();
            view.showContent2();
            return;
        }
        // Chart-only mode: progress is shown and the chart controls are updated.
        if (showComputed) {
            view.showProgress();
            updateChartControls();
            return;
        }
        // Table-only mode: the chart is hidden and the content is shown.
        view.hideChart();
        view.showContent2();
    }

    private void showLastUpdated(Date lastUpdated) {
        if (lastUpdated != null) {
            String dateText = TimeAdapter.formatDateWithPattern(lastUpdated, DateFormats.dateTime);
            view.setStatusText(dateText);
            return;
        }
        // With no sync time known, a fixed string resource is shown instead of a date.
        view.setStatusText(view.getString(2131952837));
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // Queries stored interactions for the current interaction within startDate and endDate.
        return new GetLastNDaysInteractions(getRequestId(), interaction, startDate, endDate, true);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        // Scoped to the session's organisation unit, the person and the interaction's service,
        // over the current range.
        GetRemoteLastNDaysInteractions remote = new GetRemoteLastNDaysInteractions(session.getOrganisationUnit().getId(),
                person.getId(), interaction.getService().getId(), startDate, endDate);
        remote.forceRun();
        // Building the job also updates the status text with the last sync time for this resource.
        Date lastUpdated = syncManager.getLastSynced(remote.resourceType(), remote.resourceAttributes());
        showLastUpdated(lastUpdated);
        return remote;
    }

    public void showPlaceholder() {
        view.showProgress();
        view.hideChart();
    }

    public void openStartDatePicker() {
        // The dialog opens at the current start date, and a pick sets the start date and reloads.
        new DatePickerBuilder(this.view.getContext(), (tv, y, m, d) -> onStartDateSelected(tv, y, m, d),
                this.startDate).createDialog().show();
    }

    public void resetToCurrentMonth() {
        this.endDate = TimeAdapter.currentDate();
        this.startDate = TimeAdapter.subtractFromDate(this.endDate, 1, TimeAdapter.chronounit.MONTHS);
        this.bindDateFields();
        this.refreshData();
    }

    public void showComputedMode() {
        this.showComputed = true;
        this.showParameters = false;
        this.updateModeButtons();
        this.view.setChartEnabled(true);
        this.view.setTableEnabled(false);
        this.refreshView();
    }

    public void showAllMode() {
        this.showComputed = true;
        this.showParameters = true;
        this.updateModeButtons();
        this.view.setChartEnabled(true);
        this.view.setTableEnabled(true);
        this.refreshView();
    }

    public void onEventMainThread(InteractionsFetchedEvent interactionsFetchedEvent) {
        this.onStateEvent(interactionsFetchedEvent);
        this.showLastUpdated(interactionsFetchedEvent.getLastUpdated());
    }

    public void showParameterMode() {
        this.showComputed = false;
        this.showParameters = true;
        this.updateModeButtons();
        this.view.setChartEnabled(false);
        this.view.setTableEnabled(true);
        this.refreshView();
    }

    public void resetToLastWeek() {
        this.endDate = TimeAdapter.currentDate();
        this.startDate = TimeAdapter.subtractFromDate(this.endDate, 7, TimeAdapter.chronounit.DAYS);
        this.bindDateFields();
        this.refreshData();
    }

    public void clearChart() {
        view.setChartMarker(new ServiceLogTableData(null, 0));
        view.setChartData(null);
    }

    public void openEndDatePicker() {
        new DatePickerBuilder(this.view.getContext(), (tv, y, m, d) -> onEndDateSelected(tv, y, m, d),
                this.endDate).createDialog().show();
    }

    public void resetToToday() {
        // Start and end become the same moment, which isRangeValid still accepts as the same day.
        endDate = startDate = TimeAdapter.currentDate();
        this.bindDateFields();
        this.refreshData();
    }

    public void onInteractionsLoaded(Collection interactions) {
        // The table data is built before the chart data, and the chart data must be built before
        // refreshView, because the first refresh asks chartBuilder.hasData. Chart data is null
        // when no line has any points.
        ServiceLogTableData tableData = tableBuilder.buildTableData(interactions, parameterIds);
        view.setChartMarker(tableData);
        LineData chartData = chartBuilder.buildLineData(interactions, parameterIds);
        view.setChartData(chartData);
        refreshView();
    }

    public void start(ServiceLogsView view, Interaction interaction,
                      Person person, ArrayList ids) {
        // The base presenter is started and bound before the local fields are set. bindInteraction
        // comes last because it reads view, person and interaction.
        super.onStart();
        super.bindView(view);
        this.view = view;
        this.interaction = interaction;
        this.person = person;
        this.parameterIds = ids;
        this.bindInteraction();
    }
}
