/*
 * Loads a user's inbox from the local database. It takes messages not sent by that user and not
 * archived, and keeps only those that have a receiver row for the user. The result is ordered by
 * creation and handed to onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.Collection;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.collection.MessageReceiverQuery;
import uk.co.elladex.carerapp.data.model.Message;

public class GetLocalInboxMessagesJob extends GetLocalDataAbstractJob {

    @Inject
    MessageQuery messageCollection;

    @Inject
    MessageReceiverQuery messageReceiverCollection;

    private final int userId;

    /**
     * The one user id serves both as the receiver that must match and as the sender that is
     * excluded.
     */
    public GetLocalInboxMessagesJob(String id, int userId) {

        super(id, new Params(JobPriorities.LOCAL_DATA)
                            .groupBy("db-inbox-messages")
                            .singleInstanceBy("db-inbox-messages")
                            .addTags("inbox-messages"));
        // Fixed single-instance key means only one inbox load can wait in the queue, even for a
        // different user.
        this.userId = userId;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalInboxMessagesJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Builds a separate query of receiver rows for this user. Joining it below restricts
        // messages to ones that user received.
        QueryBuilder messageReceiverQb = this.messageReceiverCollection
                .forReceiver(userId)
                .buildQueryBuilder();

        final Collection<Message> inboxMessages = this.messageCollection.notFromSender(userId)
                                                                  .filterArchived(false)
                                                                  .join(messageReceiverQb)
                                                                  .orderByCreated()
                                                                  .all();

        onDataReceived(inboxMessages);

    }
}
