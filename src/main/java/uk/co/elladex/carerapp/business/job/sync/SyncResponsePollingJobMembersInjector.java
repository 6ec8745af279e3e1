/*
 * Sets the PendingSyncRequestChecker on a SyncResponsePollingJob. It writes the package-private
 * field directly, so it must stay in the job's package.
 */
package uk.co.elladex.carerapp.business.job.sync;

import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;

public abstract class SyncResponsePollingJobMembersInjector {

    public static void injectSyncResponsePolling(SyncResponsePollingJob instance, PendingSyncRequestChecker syncResponsePolling) {
        instance.syncResponsePolling = syncResponsePolling;
    }


}
