/*
 * Loads service summaries for one interaction and lays them out on a ContextHistoryDisplay as a
 * two-column grid of label, value and unit cells. start stores the display and the interaction's
 * ids, then queues a local job, whose callback renders the results, and a forced remote job, after
 * which the last-synced time is shown. A refresh event for resource type 2 repeats the local load
 * and updates the time, so register and unregister bracket the period in which updates reach the
 * display.
 */
package uk.co.elladex.carerapp.ui.contexthistory;

import app.util.DateFormats;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import android.view.ViewGroup;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import events.DataRefreshEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteServiceSummariesJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalServiceSummariesJob;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ServiceSummary;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import org.apache.commons.collections4.CollectionUtils;

import app.forms.StringUtils;

public class ContextHistoryPresenter {
  private final JobManager jobManager;
  private final EventBus eventBus;
  private final SyncThrottle syncManager;

  /**
   * Set by start, which must run before any load result or refresh is rendered.
   */
  private ContextHistoryDisplay view;
  private int clientId;
  private Date finishAt;
  private int serviceId;
  private int providedServiceId;
  private int subscribedServiceId;
  private String label;

  public ContextHistoryPresenter(JobManager jobManager, EventBus eventBus,
      SyncThrottle syncManager) {
    this.jobManager = jobManager;
    this.eventBus = eventBus;
    this.syncManager = syncManager;
  }

  /**
   * A new row starts at every multiple of columns, so with 5 cells and 2 columns the rows hold 2,
   * 2 and 1 cells; index 0 always opens a row, so record is never null when a cell is added.
   */
  private void addCellsInRows(List<ViewGroup> cells, int columns) {
    ViewGroup record = null;
    for (int i = 0; i < cells.size(); i++) {
      if (i % columns == 0) {
        record = view.addRow();
      }

      view.addCell(record, cells.get(i));
    }
  }

  private List<ContextHistoryRow> buildSummaryCells(Collection<ServiceSummary> summaries) {
    List<ContextHistoryRow> rows = new ArrayList<>();
    for (ServiceSummary summary : summaries) {
      String label = stripTotalPrefix(summary.getName());
      String value = formatNullableNumber(summary.getValue());
      String unit = formatTarget(formatNullableNumber(summary.getTarget()), summary.getUnit());
      rows.add(new ContextHistoryRow(label, value, unit));
      // A target cell follows only when this summary has a target and exactly one summary in the
      // whole collection has one, so at most one target cell appears.
      if (summary.getTarget() != null && hasTargetedSummary(summaries)) {
        rows.add(buildTargetCell(summary));
      }
    }

    return rows;
  }

  private ContextHistoryRow buildTargetCell(ServiceSummary summary) {
    String label = view.getContext().getString(R.string.context_history_target);
    // A target of 0 shows a fixed no-target message instead of a percentage.
    if (summary.getTarget() == 0) {
      String value = view.getString(R.string.context_history_no_target_);
      return new ContextHistoryRow(label, value, "");
    } else {
      // Percentage of the target reached. For example, a value of 3 against a target of 4 gives
      // 75. A null value gives an empty cell.
      if (summary.getValue() == null) {
        return new ContextHistoryRow(label, "", "%");
      }
      double valueCeil = summary.getValue() / summary.getTarget() * 100;
      String value = formatNumber(valueCeil);
      return new ContextHistoryRow(label, value, "%");
    }
  }

  private void showSummaries(List<ContextHistoryRow> summaries) {
    List<ViewGroup> cells = new ArrayList<>();
    for (ContextHistoryRow summary : summaries) {
      cells.add(view.createSummaryRow(summary));
    }

    addCellsInRows(cells, 2);
  }

  /**
   * amount holds the formatted target number and target holds the unit: a target of 4 with unit kg
   * gives "/ 4kg", and an empty amount gives the unit alone.
   */
  private String formatTarget(String amount, String target) {
    if (StringUtils.isEmpty(amount)) return target;

    return "/ " + amount + target;
  }

  /**
   * Whole values print without decimals and all others with two: 3.0 gives "3" and 2.5 gives
   * "2.50".
   */
  private String formatNumber(double number) {
    int intNumber = (int) number;
    if (number == intNumber) {
      return String.valueOf(intNumber);
    } else {
      return String.format("%.2f", number);
    }
  }

  private String formatNullableNumber(Double number) {
    if (number == null) {
      return "";
    }

    return formatNumber(number);
  }

  private void loadLocalSummaries() {
    GetLocalServiceSummariesJob job =
        new GetLocalServiceSummariesJob(label, clientId, finishAt, serviceId, providedServiceId,
            subscribedServiceId);
    job.setCallback(this::onLocalSummariesLoaded);
    jobManager.addJobInBackground(job);
  }

  private void loadRemoteSummaries() {
    GetRemoteServiceSummariesJob job =
        new GetRemoteServiceSummariesJob(clientId, finishAt, serviceId, providedServiceId,
            subscribedServiceId);
    job.forceRun();
    jobManager.addJobInBackground(job);
    // The last-synced time is read right after queueing, without waiting for the job, and a later
    // refresh event updates it; null shows the never-refreshed text.
    Date lastSynced =
        syncManager.getLastSynced(job.resourceType(), job.resourceAttributes());
    showLastUpdated(lastSynced);
  }

  private boolean hasTargetedSummary(Collection<ServiceSummary> summaries) {
    // True only when exactly one summary has a non-null target; zero or several targets return
    // false.
    return ((Collection<?>) Stream.of(summaries)
        .filter(ContextHistoryPresenter::hasTarget)
        .collect(Collectors.toList())).size() == 1;
  }

  private void loadSummaries() {
    loadLocalSummaries();
    loadRemoteSummaries();
  }

  private void onLocalSummariesLoaded(Object data) {
    onSummariesLoaded((Collection<ServiceSummary>) data);
  }

  private static boolean hasTarget(ServiceSummary summary) {
    return summary.getTarget() != null;
  }

  private String stripTotalPrefix(String name) {
    // Removes a leading "Total " once: "Total Visits" becomes "Visits", while "Visits Total" stays
    // unchanged.
    return name.replaceFirst("^Total ", "");
  }

  private void onSummariesLoaded(Collection<ServiceSummary> data) {
    // Null or empty results hide the whole component instead of showing an empty grid.
    if (!CollectionUtils.isNotEmpty(data)) {
      view.hide();
      return;
    }
    // Old rows are cleared first, so repeated loads, such as after a refresh, replace the grid
    // instead of adding to it.
    view.clearRows();
    showSummaries(buildSummaryCells(data));
    view.show();
  }

  private void showLastUpdated(Date lastSynced) {
    if (lastSynced != null) {
      String lastSynced2 = TimeAdapter.formatDate(lastSynced, DateFormats.dateTime);
      view.setLastTimeUpdated(lastSynced2);
    } else {
      view.setLastTimeUpdated(view.getString(R.string.last_refresh_date_never));
    }
  }

  public void onEventMainThread(final DataRefreshEvent refreshEvent) {
    // Only refreshes for resource type 2 reload anything, and the remote job is not queued again
    // here.
    if (refreshEvent.getResourceType() == 2) {
      loadLocalSummaries();
      showLastUpdated(refreshEvent.getLastSynced());
    }
  }

  public void register() {
    eventBus.register(this);
  }

  public void start(final ContextHistoryDisplay view, Interaction interaction, String id) {
    this.view = view;
    clientId = interaction.getClient().getId();
    finishAt = interaction.getFinishAt();
    serviceId = interaction.getService().getId();
    // A missing provided or subscribed service is passed to the jobs as id 0.
    providedServiceId =
        interaction.getProvidedService() != null ? interaction.getProvidedService().getId() : 0;
    subscribedServiceId =
        interaction.getSubscribedService() != null ? interaction.getSubscribedService().getId() : 0;
    label = id;
    loadSummaries();
  }

  public void unregister() {
    eventBus.unregister(this);
  }
}
