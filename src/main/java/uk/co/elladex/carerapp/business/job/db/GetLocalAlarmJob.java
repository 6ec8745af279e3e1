/*
 * Background job that looks up one alarm by id in the local alarm collection and delivers the
 * first match through the base class.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;

public class GetLocalAlarmJob extends GetLocalDataAbstractJob {
    AlarmCollection alarmCollection;
    private int alarmId;

    public GetLocalAlarmJob(String id, int _alarmId) {
        // Only a group is set, with no single-instance key, so several lookups can be queued and
        // the group runs them one after another.
        super(id, new Params(JobPriorities.DB).groupBy("db-alarm").addTags("alarms"));
        this.alarmId = _alarmId;
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalAlarmJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        onDataReceived(this.alarmCollection.whereId(this.alarmId).first());
    }
}
