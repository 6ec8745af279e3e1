/*
 * Loads the non-archived messages a user sent from the local database, ordered by creation.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.util.Collection;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;
import uk.co.elladex.carerapp.data.model.Message;

public class GetLocalSentMessagesJob extends GetLocalDataAbstractJob {

    @Inject
    MessageQuery messageCollection;

    private final int userId;

    public GetLocalSentMessagesJob(String id, int userId) {

        // Fixed single-instance key: only one sent-messages load can wait in the queue, even for a
        // different user.
        super(id, new Params(JobPriorities.LOCAL_DATA)
                            .groupBy("db-sent-messages")
                            .singleInstanceBy("db-sent-messages")
                            .addTags("sent-messages"));
        this.userId = userId;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalSentMessagesJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Uses fromSender, where the inbox job uses notFromSender, and has no receiver join.
        final Collection<Message> sentMessages = this.messageCollection.fromSender(userId)
                                                                 .filterArchived(false)
                                                                 .orderByCreated()
                                                                 .all();

        onDataReceived(sentMessages);
    }
}
