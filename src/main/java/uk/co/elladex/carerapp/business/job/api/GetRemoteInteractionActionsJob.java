/*
 * Downloads an organisation unit's interaction actions, replaces the stored ones with them and
 * posts an AlarmsEvent when done. The request uses only the unit id and a fixed version. The
 * client id appears only in the single-instance id and the reported attributes, so two jobs for
 * different clients of one unit are queued separately but send the same request. Failures are
 * caught and recorded to analytics, so onJobStarted returns an empty list instead of throwing.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.InteractionActionsApi;
import uk.co.elladex.carerapp.data.api.model.response.InteractionActionsResponse;
import uk.co.elladex.carerapp.data.model.InteractionAction;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import app.util.ModelContext;
import app.analytics.AnalyticsTracker;
import app.api.service.OrganisationUnitsApi;
import events.AlarmsEvent;
import javax.inject.Provider;

public class GetRemoteInteractionActionsJob extends GetRemoteDataAbstractJob<InteractionAction> {
    /**
     * Sent as the version argument of every interaction-actions request.
     */
    private final int currentVersion = 1;
    private final int organisationUnitId;
    private final int clientId;
    @Inject OrganisationUnitsApi organisationUnitService;
    @Inject InteractionActionQuery interactionActionCollection;
    @Inject ModelContext dataBaseHelper;
    @Inject
    AnalyticsTracker analytics;
    @Inject Provider manageDependenciesProvider;

    public GetRemoteInteractionActionsJob(int organisationUnitId, int personId) {
        super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-interaction-actions")
                .singleInstanceBy(String.format("get-remote-interaction-actions-%d-%d", organisationUnitId, personId))
                .addTags("interaction-actions"));
        this.organisationUnitId = organisationUnitId;
        clientId = personId;
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetRemoteInteractionActionsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        return getAndSaveInteractionActions();
    }

    @Override
    public String resourceType() {
        return "alarm";
    }

    @Override
    void postEvent(int triggerType) {
        eventBus.post(new AlarmsEvent(triggerType));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("organisation_unit", String.valueOf(organisationUnitId));
        attributes.put("client_id", String.valueOf(clientId));
        return attributes;
    }

    private List<InteractionActionsApi> getAndSaveInteractionActions() {
        try {
            Response<InteractionActionsResponse> interactionActionsReponse = ApiResponseUtils.executeRequest(organisationUnitService.getInteractionActions(organisationUnitId, currentVersion));
            // The response needs both a successful status and a body; anything else falls through
            // to the empty list.
            if (interactionActionsReponse.isSuccessful() && interactionActionsReponse.body() != null) {
                // Clearing and saving happen under one lock on the collection, so other code that
                // locks the same object never sees the table between the clear and the save.
                synchronized (interactionActionCollection) {
                    dataBaseHelper.clearTable(InteractionAction.class);
                    List<InteractionActionsApi> interactionActions = interactionActionsReponse.body().getInteractionActions();
                    manageDependencies.saveWorkerEntries(interactionActions);
                    return interactionActions;
                }
            }
        } catch (Throwable e) {
            // Any throwable, including one from the request itself, is recorded here and
            // swallowed.
            analytics.recordException(e);
        }
        return new ArrayList();
    }
}
