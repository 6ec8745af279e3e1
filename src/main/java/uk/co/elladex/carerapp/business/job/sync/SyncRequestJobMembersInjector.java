/*
 * Assigns the SyncCoordinator to a SyncRequestJob's package-private field, so this injector has to
 * stay in the job's package.
 */
package uk.co.elladex.carerapp.business.job.sync;

import uk.co.elladex.carerapp.business.sync.SyncCoordinator;

public abstract class SyncRequestJobMembersInjector {

    public static void injectSyncManager(SyncRequestJob instance, SyncCoordinator syncManager) {
        instance.syncManager = syncManager;
    }


}
