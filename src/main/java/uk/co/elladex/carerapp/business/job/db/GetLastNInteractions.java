/*
 * Background job that loads the most recent closed interactions for the client, organisation unit
 * and service of a given Interaction, capped at a row limit. The ids are read eagerly in the
 * constructor, so a missing client or service fails there rather than in onRun. The query object
 * is supplied later through inject.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public class GetLastNInteractions extends GetLocalDataAbstractJob {
    private final int clientId;
    InteractionQuery interactionCollection;
    private final long limit;
    private final int organisationUnitId;
    private final int serviceId;

    public GetLastNInteractions(String id, Interaction interaction, long limit2) {
        // The key depends only on the interaction id, not on the limit. Interaction 7 always gives
        // db-n-interaction-7, so requests with different limits share one key.
        super(id, new Params(JobPriorities.DB).singleInstanceBy(createSingleInstanceBy(interaction.getId())).addTags("interactions"));
        this.organisationUnitId = interaction.getOrganisationUnitId();
        this.clientId = interaction.getClient().getId();
        this.serviceId = interaction.getService().getId();
        this.limit = limit2;
    }

    private static String createSingleInstanceBy(int interactionId) {
        return String.format("db-n-interaction-%d", Integer.valueOf(interactionId));
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLastNInteractions(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        // false is passed where the sibling days job passes its ascending flag. This sorts
        // finishAt descending, so the limit keeps the newest closed rows.
        onDataReceived(this.interactionCollection.forClient(this.clientId).forOrganisationUnit(this.organisationUnitId).forService(this.serviceId).filterByState("closed").limit(this.limit).orderBy("finishAt", false).all());
    }
}
