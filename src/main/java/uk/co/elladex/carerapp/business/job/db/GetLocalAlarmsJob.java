/*
 * Background job that lists the alarms tied to one client's interactions, sorted with open alarms
 * first. The list can be narrowed by the closed flag and by state. It builds a sub-query of the
 * client's interactions, adds the optional alarm filters, then joins the two and runs the query.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;
import com.j256.ormlite.stmt.QueryBuilder;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.Interaction;

public class GetLocalAlarmsJob extends GetLocalDataAbstractJob {
    AlarmCollection alarmCollection;
    private int clientId;
    private Boolean closed;
    InteractionQuery interactionCollection;
    private String state;

    public GetLocalAlarmsJob(String id, int clientId2, Boolean closed2, String alarmState) {
        // The key is the fixed string db-alarms, so it ignores clientId and the filters. Requests
        // for two different clients share it.
        super(id, new Params(JobPriorities.DB).groupBy("db-alarms").singleInstanceBy("db-alarms").addTags("alarms"));
        this.clientId = clientId2;
        this.closed = closed2;
        this.state = alarmState;
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalAlarmsJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        // The builder is only built here, not run. The join below uses it to restrict alarms to
        // this client's interactions.
        QueryBuilder<Interaction, Integer> interactions = this.interactionCollection.forClient(this.clientId).buildQueryBuilder();
        // A null closed flag or state means no filter on that value. For example, closed false
        // with state null applies only whereClosed(false).
        if (this.closed != null) {
            this.alarmCollection.whereClosed(this.closed);
        }
        if (this.state != null) {
            this.alarmCollection.whereState(this.state);
        }
        onDataReceived(this.alarmCollection.join(interactions).orderByOpenFirst().all());
    }
}
