/*
 * Runs the app's sync as a queued network job. The flag given at construction decides whether
 * onRun uploads files only or runs the full sync through the injected SyncCoordinator. inject must
 * fill syncManager before onRun, and the job allows up to Integer.MAX_VALUE retries.
 */
package uk.co.elladex.carerapp.business.job.sync;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.PostDataAbstractJob;
import uk.co.elladex.carerapp.business.sync.SyncCoordinator;
import uk.co.elladex.carerapp.data.api.model.response.SyncRequestResponse;

public class SyncRequestJob extends PostDataAbstractJob<SyncRequestResponse> {

    private static final String TAG = "sync";

    /**
     * Set by SyncRequestJobMembersInjector during inject and null until then.
     */
    SyncCoordinator syncManager;

    private final boolean onlyRunSyncFiles;

    public SyncRequestJob(boolean onlyRunSyncFiles){
        // groupBy makes queued sync requests run one after another. The "sync" tag lets
        // OutdatedTokenHandlerJob and PermissionsHandlerJob cancel this job.
        super(new Params(JobPriorities.PRIORITY).requireNetwork()
                .groupBy("sync-requests")
                // don't run more than one sync request at a time
                .singleInstanceBy("sync-requests")
                .addTags(TAG));

        this.onlyRunSyncFiles = onlyRunSyncFiles;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleSyncRequestJob(this);
    }


    @Override
    public void onRun() throws Throwable {
        if(onlyRunSyncFiles){
            syncManager.uploadFiles();
        } else {
            syncManager.runSync();
        }
    }

    @Override
    protected int getRetryLimit() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int initialBackoffInMs() {
        return 200;
    }

}
