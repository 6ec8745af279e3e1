/*
 * Dagger-style factory for SyncService that also injects the sync manager. get builds the service
 * from the Context provider, then sets its RemoteInteractionActionsFetcher through
 * SyncJobSchedulerInjector. This matters because scheduleJob hands that field to the job service,
 * and newInstance alone leaves the field unset.
 */
package app.forms;

import android.content.Context;
import dagger.internal.Factory;
import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;

public final class SyncJobSchedulerFactory implements Factory {

    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider syncManagerProvider;

    public SyncJobSchedulerFactory(javax.inject.Provider provider,
                                   javax.inject.Provider provider2) {
        this.contextProvider = provider;
        this.syncManagerProvider = provider2;
    }

    public static SyncJobSchedulerFactory create(
            javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new SyncJobSchedulerFactory(provider, provider2);
    }

    public static SyncService newInstance(Context context) {
        return new SyncService(context);
    }

    @Override  // javax.inject.Provider
    public SyncService get() {
        SyncService instance = newInstance((Context) this.contextProvider.get());
        SyncJobSchedulerInjector.injectSyncManager(instance, (RemoteInteractionActionsFetcher) this.syncManagerProvider.get());
        return instance;
    }

}
