/*
 * Polls for completion of pending sync requests by calling isSyncComplete on the injected
 * PendingSyncRequestChecker. Each job waits 5000 ms after being added before it runs. The shared
 * group and single-instance id keep polls serial, and the "sync" tag lets the logout and
 * permission jobs cancel it.
 */
package uk.co.elladex.carerapp.business.job.sync;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.api.PostDataAbstractJob;
import uk.co.elladex.carerapp.business.sync.PendingSyncRequestChecker;
import uk.co.elladex.carerapp.data.api.model.response.SyncRequestsResponse;

public class SyncResponsePollingJob extends PostDataAbstractJob<SyncRequestsResponse> {

    private static final long DELAY = 5000;

    PendingSyncRequestChecker syncResponsePolling;

    public SyncResponsePollingJob(){
        super(new Params(JobPriorities.PRIORITY).requireNetwork()
                .delayInMs(DELAY)
                .groupBy("sync-response-polling")
                .singleInstanceBy("sync-response-polling")
                .addTags("sync"));
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleSyncResponsePollingJob(this);
    }


    @Override
    public void onRun() throws Throwable {
        syncResponsePolling.isSyncComplete();
    }

    @Override
    public int initialBackoffInMs() {
        // Retries start from the same 5000 ms used as the first delay. The cast to int loses
        // nothing, because the value fits.
        return (int) DELAY;
    }

}
