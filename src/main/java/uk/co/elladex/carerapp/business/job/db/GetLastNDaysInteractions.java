/*
 * Background job that reads closed interactions for one client, organisation unit and service
 * whose dates fall within a given range, and passes the list to the base class for delivery. The
 * constructor copies the three ids out of the Interaction, so the job keeps only ints and dates.
 * The query object is never assigned in this class, so inject must have run before onRun.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.util.Date;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public class GetLastNDaysInteractions extends GetLocalDataAbstractJob {
    private final int clientId;
    InteractionQuery interactionCollection;
    private final int organisationUnitId;
    private final int serviceId;
    private final Date startDate;
    private final Date toDate;
    private final boolean ascending;

    public GetLastNDaysInteractions(String id, Interaction interaction, Date _startDate, Date _toDate, boolean _ascending) {
        // The single-instance key combines the interaction id with both dates, so requests for
        // different ranges get different keys. For interaction 42 the key starts with
        // db-n-days-interaction-42- and ends with each Date's toString text.
        super(id, new Params(JobPriorities.DB).singleInstanceBy(createSingleInstanceBy(interaction.getId(), _startDate, _toDate)).addTags("interactions"));
        this.organisationUnitId = interaction.getOrganisationUnitId();
        this.clientId = interaction.getClient().getId();
        this.serviceId = interaction.getService().getId();
        this.startDate = _startDate;
        this.toDate = _toDate;
        this.ascending = _ascending;
    }

    private static String createSingleInstanceBy(int interactionId, Date startDate, Date toDate) {
        return String.format("db-n-days-interaction-%d-%s-%s", Integer.valueOf(interactionId), startDate ,toDate);
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLastNDaysInteractions(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        // All filters are chained before all() runs the query. The ascending flag sets the sort
        // direction on finishAt.
        onDataReceived(this.interactionCollection.forClient(this.clientId).forOrganisationUnit(this.organisationUnitId).forService(this.serviceId).filterByState("closed").filterByDateRange(this.startDate,this.toDate).orderBy("finishAt", this.ascending).all());
    }
}
