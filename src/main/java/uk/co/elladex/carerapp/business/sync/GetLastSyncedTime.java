/*
 * Reads the last-synced time string from its PrefsStore and passes it unchanged to onDataReceived.
 * inject must run first so the service component sets lastSyncedTimePrefs. The job runs at DB
 * priority in its own group, with at most one queued instance.
 */
package uk.co.elladex.carerapp.business.sync;

import com.birbit.android.jobqueue.Params;

import app.session.PrefsStore;
import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;

public class GetLastSyncedTime extends GetLocalDataAbstractJob {

    PrefsStore lastSyncedTimePrefs;

    public GetLastSyncedTime(String id) {
        super(id, new Params(JobPriorities.DB_PRIORITY).groupBy("db-get-last-synced-time")
                .singleInstanceBy("db-get-last-synced-time"));
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetLastSyncedTime(this);
    }

    @Override
    public void onRun() throws Throwable {
        String lastSyncedTimeStr = lastSyncedTimePrefs.getString();
        onDataReceived(lastSyncedTimeStr);
    }
}
