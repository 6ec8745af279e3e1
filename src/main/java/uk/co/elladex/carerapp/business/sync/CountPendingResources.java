/*
 * Counts local changes still waiting to be synced and delivers the total through onDataReceived.
 * inject must run first so the service component fills both collections. onRun then sums the
 * create, update and destroy entries of every resource in sync requests whose state is current or
 * ready_to_sync, and adds the number of sync files in ready_to_sync.
 */
package uk.co.elladex.carerapp.business.sync;

import com.birbit.android.jobqueue.Params;

import java.util.Collection;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.data.model.Resource;
import uk.co.elladex.carerapp.data.model.SyncRequest;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;
import org.apache.commons.collections4.CollectionUtils;

public class CountPendingResources extends GetLocalDataAbstractJob {

    SyncRequestCollection syncRequestCollection;
    SyncFileQuery syncFileCollection;

    public CountPendingResources(String id) {
        // The same string serves as group and single-instance id, so the job queue runs these jobs
        // one at a time and keeps at most one waiting copy.
        super(id, new Params(JobPriorities.DB_PRIORITY).groupBy("db-count-pending-resources")
                .singleInstanceBy("db-count-pending-resources"));
    }

    /**
     * A null or empty list counts as zero because CollectionUtils.isNotEmpty is false for both;
     * the update and destroy helpers work the same way.
     */
    private long countCreateResources(Resource resource) {
        return CollectionUtils.isNotEmpty(resource.getCreate()) ? resource.getCreate().size() : 0;
    }

    private long countUpdateResources(Resource resource) {
        return CollectionUtils.isNotEmpty(resource.getUpdate()) ? resource.getUpdate().size() : 0;
    }

    private long countDestroyResources(Resource resource) {
        return CollectionUtils.isNotEmpty(resource.getDestroy()) ? resource.getDestroy().size() : 0;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleCountPendingResources(this);
    }

    @Override
    public void onRun() throws Throwable {
        // Example: one request whose resources hold 3 creates, 1 update and 2 destroys, plus 4
        // ready files, gives 3 + 1 + 2 + 4 = 10.
        long numberOfPendingResources = 0;
        Collection<SyncRequest> pendingSyncRequests = (Collection<SyncRequest>) (Collection) syncRequestCollection
                .whereState("current", "ready_to_sync").all();

        for (SyncRequest syncRequest : pendingSyncRequests) {
            for(Resource resource : syncRequest.getResources().values()) {
                numberOfPendingResources += countCreateResources(resource) +
                        countUpdateResources(resource) + countDestroyResources(resource);
            }
        }

        numberOfPendingResources += syncFileCollection
                .filterByState("ready_to_sync").count();

        onDataReceived(numberOfPendingResources);
    }

}
