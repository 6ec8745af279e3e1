/*
 * Looks up one message by id in the local database and delivers the first match.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.MessageQuery;

public class GetLocalMessageJob extends GetLocalDataAbstractJob {

    private final int messageId;

    @Inject
    MessageQuery messageCollection;

    public GetLocalMessageJob(String id, int messageId) {

        // There is no single-instance key, so several lookups, even for the same id, can queue.
        // The shared group still runs them one at a time.
        super(id, new Params(JobPriorities.LOCAL_DATA).groupBy("db-message").addTags("messages"));
        this.messageId = messageId;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalMessageJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        onDataReceived(this.messageCollection.whereId(this.messageId).first());
    }
}
