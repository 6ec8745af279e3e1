/*
 * Loads the closed interactions of one client and organisation unit dated today. They are ordered
 * on closedAt with the flag false and handed to onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class GetLocalRecentInteractionsJob extends GetLocalDataAbstractJob {

    @Inject
    InteractionQuery interactionCollection;

    private final int organisationUnitId;
    private final int clientId;

    public GetLocalRecentInteractionsJob(String id, int organisationUnitId, int clientId) {

        super(id, new Params(JobPriorities.LOCAL_DATA)
                              .groupBy("db-interactions")
                              .singleInstanceBy(createSingleInstanceBy(organisationUnitId, clientId))
                              .addTags("interactions")
        );
        this.organisationUnitId = organisationUnitId;
        this.clientId = clientId;
    }

    /**
     * Unit 4 and client 9 give "db-recent-interactions-4-9". The distinct prefix keeps it apart
     * from other keys in the shared interactions group.
     */
    private static String createSingleInstanceBy(int organisationUnitId, int clientId) {

        return String.format(
                "db-recent-interactions-%d-%d",
                organisationUnitId,
                clientId
        );
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalRecentInteractionsJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        // The client filter is applied for every client id, including zero. "Today" is read when
        // the job runs, not when it is created.
        interactionCollection.forClient(clientId).
                onDate(TimeAdapter.currentDate())
                             .forOrganisationUnit(organisationUnitId)
                             .filterByState("closed");

        onDataReceived(interactionCollection.orderBy("closedAt", false)
                               .all()
        );
    }
}
