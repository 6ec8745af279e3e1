/*
 * Presents a client's needs list: it supplies BaseDataPresenter with a local and a remote fetch
 * job for the client and page size, and tracks the last sync time to set the view's title and
 * message. attach should run first, because until then view is null and clientId and pageSize are
 * 0. lastSyncDate is taken from SyncThrottle whenever a remote job is created, and from
 * NeedsFetchedEvent when the state is 2.
 */
package app.needs;

import com.birbit.android.jobqueue.JobManager;

import java.util.Date;

import app.analytics.InteractionListener;
import app.presenter.BaseDataPresenter;
import app.util.DateFormats;

import events.NeedsFetchedEvent;

import de.greenrobot.event.EventBus;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientNeedsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalNeedsJob;
import uk.co.elladex.carerapp.business.sync.SyncThrottle;
import uk.co.elladex.carerapp.data.api.model.NeedApi;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.Scheduler;

public class NeedsSummaryPresenter extends BaseDataPresenter {

    private final InteractionListener tracker;
    private final SyncThrottle syncManager;
    private NeedsSummaryView view;
    private Date lastSyncDate;
    private int clientId;
    private int pageSize;

    public NeedsSummaryPresenter(JobManager jobManager, EventBus eventBus,
                                 Scheduler scheduler, InteractionListener efficientLoggingContract, SyncThrottle syncManager) {
        super(jobManager, eventBus, scheduler);
        this.tracker = efficientLoggingContract;
        this.syncManager = syncManager;
    }

    private String formatLastSync() {
        // Used only after refreshView has found a non-null date, or from onNeedClicked, where the
        // date may still be null.
        return TimeAdapter.formatDateWithPattern(lastSyncDate, DateFormats.DATE_TIME);
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        return new GetLocalNeedsJob(getRequestId(), clientId, pageSize);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        GetRemoteDataAbstractJob<NeedApi> remoteJob = new GetRemoteClientNeedsJob(clientId, null, pageSize);
        // Overwrites lastSyncDate each time a remote job is created, with the time SyncThrottle
        // recorded for this job's resource type and attributes.
        lastSyncDate = syncManager.getLastSynced(remoteJob.resourceType(), remoteJob.resourceAttributes());
        return remoteJob;
    }


    public void onNeedClicked(Need need) {
        tracker.logEvent("Care_Plan_item_clicked");
        view.showNeedDetail(need, formatLastSync());
    }


    public void refreshView() {

        // A null date, with nothing from SyncThrottle or from an event, shows the empty state
        // instead of a sync time.
        if (lastSyncDate == null) {
            view.setTitle(view.getString(R.string.no_care_plan));
            view.showEmptyState();
        } else {
            view.setTitle(view.getString(R.string.synchronised));
            view.showMessage(formatLastSync());
        }
    }

    public void attach(NeedsSummaryView view,
                       int clientId,
                       int pageSize) {
        this.view = view;
        this.clientId = clientId;
        this.pageSize = pageSize;
        // The fields are set before bindView so that anything it triggers sees the new view,
        // client id and page size.
        super.bindView(view);
    }

    public void onEventMainThread(NeedsFetchedEvent state) {
        // Only state 2 replaces the stored date, but every event is still passed to onStateEvent
        // whatever its state.
        if (state.getState() == 2) {
            lastSyncDate = state.getDate();
        }
        onStateEvent(state);
    }
}
