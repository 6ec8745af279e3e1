/*
 * Static setters that write the sync request and sync file collections into a
 * CountPendingResources job; both must be set before its onRun queries them.
 */
package uk.co.elladex.carerapp.business.sync;

import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;

public abstract class CountPendingResourcesMembersInjector {
    public static void setSyncFileCollection(CountPendingResources instance, SyncFileQuery syncFileCollection) {
        instance.syncFileCollection = syncFileCollection;
    }

    public static void setSyncRequestCollection(CountPendingResources instance, SyncRequestCollection syncRequestCollection) {
        instance.syncRequestCollection = syncRequestCollection;
    }
}
