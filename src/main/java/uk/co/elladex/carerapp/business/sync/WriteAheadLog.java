/*
 * Collects local changes into batched sync requests and answers queries about what is still
 * waiting to be sent. The constructor adopts the stored request in state current or starts a new
 * one. addResource appends each change to it, seals it as ready_to_sync once it holds 20
 * resources, and queues a sync job and a response-polling job. The other methods read requests by
 * state (current, ready_to_sync, pending) and files in ready_to_sync. Every non-private method is
 * synchronized on this instance.
 */
package uk.co.elladex.carerapp.business.sync;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.elladex.carerapp.business.job.sync.SyncRequestJob;
import uk.co.elladex.carerapp.business.job.sync.SyncResponsePollingJob;
import uk.co.elladex.carerapp.data.model.Resourceful;
import uk.co.elladex.carerapp.data.model.SyncRequest;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;
import org.apache.commons.collections4.CollectionUtils;

public class WriteAheadLog implements Serializable {

    /**
     * The limit is checked before each add: a request counting 19 still takes the new resource,
     * while one counting 20 is sealed and the resource goes into its replacement.
     */
    private static final int MAX_RESOURCES_PER_SYNC_REQUEST = 20;

    private SyncRequest currentSyncRequest;
    private final SyncRequestCollection syncRequestCollection;
    private final SyncFileQuery syncFileCollection;
    private final Session session;
    private final String androidId;
    private final JobManager jobManager;

    public WriteAheadLog(SyncRequestCollection syncRequestCollection,
                         SyncFileQuery syncFileCollection,
                         Session session,
                         String androidId,
                         JobManager jobManager) {
        this.syncRequestCollection = syncRequestCollection;
        this.syncFileCollection = syncFileCollection;
        this.session = session;
        this.androidId = androidId;
        this.jobManager = jobManager;
        initCurrentSyncRequest();
    }

    /**
     * Both jobs are queued on every addResource call, without waiting for them to run.
     */
    private void forceSync() {
        jobManager.addJobInBackground(new SyncRequestJob(false));
        jobManager.addJobInBackground(new SyncResponsePollingJob());
    }

    private void initCurrentSyncRequest() {
        try {
            SyncRequest syncRequest = (SyncRequest) syncRequestCollection.whereState("current")
                    .first();
            // With no stored current request, the session is refreshed first so the new request
            // carries the current user id.
            if (syncRequest == null) {
                session.refresh();
                syncRequest = new SyncRequest(androidId, session.getUserId());
            }
            currentSyncRequest = syncRequest;
        } catch (SQLException e) {
            // A database failure is rethrown unchecked, so construction fails instead of leaving
            // currentSyncRequest null.
            throw new RuntimeException(e);
        }
    }

    private void markCurrentSyncRequestAsReadyToSyncIfItsFull() {
        if (currentSyncRequest.countResources() >= MAX_RESOURCES_PER_SYNC_REQUEST) {
            markCurrentSyncRequestAsReadyToSyncAndCreateANewOne();
        }
    }

    public synchronized void addResource(Resourceful resourceful, String resourceType) {
        //skip the sync request itself from being logged
        if (!(resourceful instanceof SyncRequest)) {
            markCurrentSyncRequestAsReadyToSyncIfItsFull();
            currentSyncRequest.addResource(resourceful, resourceType);
            forceSync();
        }
    }

    /**
     * Requests are returned in the pending-time order that orderByPendingAt(true) selects.
     */
    synchronized Collection<SyncRequest> getOrderedSyncRequestsReadyToSync() {
        try {
            return (Collection<SyncRequest>) (Collection) syncRequestCollection
                    .whereState("ready_to_sync")
                    .orderByPendingAt(true)
                    .all();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns whole SyncRequest objects in state current or ready_to_sync; callers read the
     * resources from them.
     */
    public synchronized Collection<SyncRequest> getAllPendingResources() {
        try {
            return (Collection<SyncRequest>) (Collection) syncRequestCollection
                    .whereState("current", "ready_to_sync")
                    .all();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized boolean hasPendingResources() {
        try {
            long queueSize = syncRequestCollection
                    .whereState("current", "ready_to_sync")
                    .count();
            long filesQueueSize = syncFileCollection.filterByState("ready_to_sync").count();
            // This counts requests and files, not resources: zero current or ready requests plus
            // one ready file gives 0 + 1 > 0, so true.
            return queueSize + filesQueueSize > 0;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Pending is a state separate from ready_to_sync; the result is an empty array when no request
     * is in it.
     */
    synchronized Integer[] getPendingSyncRequestIds() {
        List<Integer> pendingSyncIds = new ArrayList<>();
        try {
            Collection<SyncRequest> syncRequestsPending = (Collection<SyncRequest>) (Collection) syncRequestCollection
                    .whereState("pending").all();
            if (CollectionUtils.isNotEmpty(syncRequestsPending)) {
                for (SyncRequest syncRequest : syncRequestsPending) {
                    pendingSyncIds.add(syncRequest.getId());
                }
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return pendingSyncIds.toArray(new Integer[pendingSyncIds.size()]);
    }

    synchronized void markCurrentSyncRequestAsReadyToSyncAndCreateANewOne() {
        try {
            // The callable marks the old request and builds its replacement inside the DAO's
            // callBatchTasks. currentSyncRequest changes only after the call returns, so on any
            // exception it still points at the old request and the error is rethrown as a
            // RuntimeException.
            currentSyncRequest = currentSyncRequest.getDao().callBatchTasks(new Callable<SyncRequest>() {
                @Override
                public SyncRequest call() {
                    session.refresh();
                    currentSyncRequest.markAsReadyToSync();

                    return new SyncRequest(androidId, session.getUserId());
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
