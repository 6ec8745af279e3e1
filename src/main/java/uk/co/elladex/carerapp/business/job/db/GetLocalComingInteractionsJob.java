/*
 * Background job that lists today's planned interactions for one client in one organisation unit,
 * ordered by start time, and passes them to the base class for delivery.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class GetLocalComingInteractionsJob extends GetLocalDataAbstractJob {
    private final int clientId;
    InteractionQuery interactionCollection;
    private final int organisationUnitId;

    public GetLocalComingInteractionsJob(String id, int organisationUnitId2, int clientId2) {
        // This key includes both ids: unit 5 and client 12 give db-coming-interactions-5-12. The
        // shared group db-interactions still runs such jobs one at a time.
        super(id, new Params(JobPriorities.DB).groupBy("db-interactions").singleInstanceBy(createSingleInstanceBy(organisationUnitId2,clientId2)).addTags("interactions"));
        this.organisationUnitId = organisationUnitId2;
        this.clientId = clientId2;
    }

    private static String createSingleInstanceBy(int organisationUnitId2, int clientId2) {
        return String.format("db-coming-interactions-%d-%d", organisationUnitId2, clientId2);
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalComingInteractionsJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        // The result of this chain is discarded, so the filters must be held inside
        // interactionCollection for the next line's orderByStartTime and all() to apply them.
        // TimeAdapter.currentDate() fixes the day at the moment onRun runs, not when the job was
        // created.
        this.interactionCollection.forClient(this.clientId).onDate(TimeAdapter.currentDate()).forOrganisationUnit(this.organisationUnitId).filterByState("planned");
        onDataReceived(this.interactionCollection.orderByStartTime(true).all());
    }
}
