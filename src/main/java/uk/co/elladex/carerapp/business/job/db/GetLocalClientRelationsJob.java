/*
 * Background job that loads the relations of one client, keeps only those that are not archived,
 * and passes them through the base class's scheduler and callback.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

public class GetLocalClientRelationsJob extends GetLocalDataAbstractJob {
    RelationCollection relationCollection;
    private final int clientId;

    public GetLocalClientRelationsJob(String id, int clientId2) {
        // The fixed single-instance key ignores clientId, so requests for different clients share
        // it.
        super(id, new Params(JobPriorities.DB).groupBy("db-client-relations").singleInstanceBy("db-client-relations").addTags("client-relations"));
        this.clientId = clientId2;
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalClientRelationsJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        onDataReceived(this.relationCollection.whereClientId(this.clientId).whereArchived(false).all());
    }
}
