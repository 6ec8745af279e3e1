/*
 * Counts messages that the given user has not read, that were not sent by that user and that are
 * not archived, and passes the count to onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;

public class GetUnreadMessagesCountJob extends GetLocalDataAbstractJob {

    MessageQuery messageCollection;

    private final int userId;

    public GetUnreadMessagesCountJob(String callbackId, int userId) {
        // Grouped with other unread-count jobs so they run one at a time; without a
        // single-instance id, every request is queued and run.
        super(callbackId, new com.birbit.android.jobqueue.Params(JobPriorities.PRIORITY)
                .groupBy("db-opened-messages-count")
                .addTags("messages"));
        this.userId = userId;
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetUnreadMessagesCountJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        // This query is not related to clients, there's nothing to ignore
        long count = messageCollection
                .filterRead(false)
                .notFromSender(userId)
                .filterArchived(false)
                .count();

        onDataReceived(count);
    }
}
