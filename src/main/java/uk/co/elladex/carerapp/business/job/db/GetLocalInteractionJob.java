/*
 * Loads the interaction with a given UUID from the local database and passes the first row, after
 * priority ordering, to onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public class GetLocalInteractionJob extends GetLocalDataAbstractJob {

    private final String uuid;

    @Inject
    InteractionQuery interactionCollection;

    public GetLocalInteractionJob(String uuid) {

        // The UUID is both the job id and part of the single-instance key. Loads for different
        // UUIDs can queue side by side, while a repeat for the same UUID is not queued again. The
        // shared group runs them one after another.
        super(uuid, new Params(JobPriorities.LOCAL_DATA)
                            .groupBy("db-interactions")
                            .singleInstanceBy(String.format("db-interactions-%s", uuid))
                            .addTags("interactions"));
        this.uuid = uuid;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalInteractionJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        interactionCollection.whereUUID(uuid);
        // If several rows share the UUID, priority order decides which one is delivered.
        onDataReceived(interactionCollection.orderByPriority().first());
    }
}
