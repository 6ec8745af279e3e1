/*
 * Background job that loads clients through the injected RelatedModelLoader and delivers the
 * collection through the base class. It loads either all clients or only those matching a client
 * type and state, depending on the constructor arguments.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.Collection;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public class GetLocalClientsJob extends GetLocalDataAbstractJob {
    private final String clientState;
    private String clientType;

    RelatedModelLoader clientsHelper;
    InteractionQuery interactionCollection;
    private final int organisationUnitId;
    ResponsiblePersonQuery responsiblePersonCollection;

    Session session;

    public GetLocalClientsJob(String id, int organisationUnitId2, String clientState2, String clientType2) {
        // The fixed key db-clients ignores the unit, state and type arguments, so requests with
        // different filters share it.
        super(id, new Params(JobPriorities.DB).groupBy("db-clients").singleInstanceBy("db-clients").addTags("clients"));
        this.organisationUnitId = organisationUnitId2;
        this.clientState = clientState2;
        this.clientType = clientType2;
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalClientsJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        Collection personClients;
        // The unfiltered call is used only when both state and type are null. If just one is set,
        // the other is passed to findRelatedModelsWhere as null, for example type null with state
        // active.
        if (this.clientState == null && this.clientType == null) {
            personClients = this.clientsHelper.findRelatedModels();
        } else {
            personClients = this.clientsHelper.findRelatedModelsWhere(this.clientType, this.clientState);
        }
        onDataReceived(personClients);
    }
}
