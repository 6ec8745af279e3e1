/*
 * Fills a menu item with the number of pending resources, the last sync time and an online or
 * offline status. attach resets state, makes a new request id and calls startLoading. startLoading
 * shows defaults at once, asks NetworkUtils for connectivity and queues two background jobs tagged
 * with that id. Each callback stores its result and reformats the text; detach only clears the
 * request id.
 */
package uk.co.elladex.carerapp.ui.slidemenu;

import com.birbit.android.jobqueue.JobManager;

import java.util.UUID;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.sync.CountPendingResources;
import uk.co.elladex.carerapp.business.sync.GetLastSyncedTime;

import app.forms.NetworkUtils;
import app.forms.StringUtils;

public class CountPendingResourcesPresenter {

  private final NetworkUtils networkUtils;
  private final JobManager jobManager;
  /**
   * pendingCount and lastSyncedTime are the two values each refresh formats, so a callback
   * rewrites one and redraws both.
   */
  private long pendingCount;
  private String lastSyncedTime;
  private String requestId;
  private PendingResourcesView view;

  public CountPendingResourcesPresenter(JobManager jobManager, NetworkUtils networkUtils) {
    this.jobManager = jobManager;
    this.networkUtils = networkUtils;
  }

  private void startLoading() {
    startConnectivityWatch();
    // Draws the text with the reset values, 0 and the empty string resource, before any job
    // returns.
    refreshPendingText();

    GetLocalDataAbstractJob getPendingResourcesJob = new CountPendingResources(requestId);
    getPendingResourcesJob.setCallback(count -> onPendingCountLoaded(count));
    jobManager.addJobInBackground(getPendingResourcesJob);

    GetLocalDataAbstractJob getLastSyncedTimeJob = new GetLastSyncedTime(requestId);
    getLastSyncedTimeJob.setCallback(lastSyncedDate -> onLastSyncedTimeLoaded(lastSyncedDate));
    jobManager.addJobInBackground(getLastSyncedTimeJob);
  }

  private void onPendingCountLoaded(Object count) {
    // The job result has to be a Long, because null or any other type throws here.
    pendingCount = (long) count;
    refreshPendingText();
  }

  private void onLastSyncedTimeLoaded(Object lastSyncedDate) {
    // An empty result keeps the previous value instead of blanking it.
    if (StringUtils.isNotEmpty(lastSyncedDate)) {
      this.lastSyncedTime = (String) lastSyncedDate;
    }
    refreshPendingText();
  }

  /**
   * Both branches fill the same internet_status format, one with the online string and one with
   * the offline string.
   */
  private void onConnectivityChanged(boolean connected) {
    if (connected) {
      view.setInternetStatusText(String.format(view.getString(R.string.internet_status), view.getString(R.string.online)));
    } else {
      view.setInternetStatusText(String.format(view.getString(R.string.internet_status), view.getString(R.string.offline)));
    }
  }

  private void refreshPendingText() {
    view.setPendingResourcesText(String.format(view.getString(R.string.pending_resources), pendingCount, lastSyncedTime));
  }

  private void startConnectivityWatch() {
    // The loading string stays until the connectivity callback replaces it.
    view.setInternetStatusText(String.format(view.getString(R.string.internet_status), view.getString(R.string.loading)));

    networkUtils.checkConnection(mobile -> onConnectivityChanged(mobile));
  }

  public void attach(PendingResourcesView view) {
    this.view = view;
    // A fresh id is made on each attach, and both jobs receive it.
    requestId = UUID.randomUUID().toString();
    pendingCount = 0;
    lastSyncedTime = view.getString(R.string.empty);
    startLoading();
  }

  public void detach() {
    requestId = null;
  }
}
