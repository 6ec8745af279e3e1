/*
 * Sets the package-private sync manager field on a SyncService after the service is constructed.
 */
package app.forms;

import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;

public abstract class SyncJobSchedulerInjector {

    public static void injectSyncManager(SyncService instance, RemoteInteractionActionsFetcher syncManager) {
        instance.syncManager = syncManager;
    }

}
