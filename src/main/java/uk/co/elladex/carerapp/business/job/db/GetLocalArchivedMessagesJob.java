/*
 * Background job that loads archived messages not sent by a given user, ordered by creation time,
 * and hands them to the base class for delivery.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;

public class GetLocalArchivedMessagesJob extends GetLocalDataAbstractJob {
    MessageQuery messageCollection;
    private final int userId;

    public GetLocalArchivedMessagesJob(String id, int userId2) {
        // The group and the single-instance key share one fixed string, so the key does not vary
        // with userId.
        super(id, new Params(JobPriorities.DB).groupBy("db-archived-messages").singleInstanceBy("db-archived-messages").addTags("archived-messages"));
        this.userId = userId2;
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalArchivedMessagesJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        onDataReceived(this.messageCollection.filterArchived(true).notFromSender(this.userId).orderByCreated().all());
    }
}
