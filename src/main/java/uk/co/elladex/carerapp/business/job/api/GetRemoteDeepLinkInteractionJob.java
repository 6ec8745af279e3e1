/*
 * Fetches one interaction by the id given to setId and stores it through the manage-dependencies
 * helper. When the interaction belongs to another organisation unit the session knows, it also
 * switches the user's current unit to that unit. setId must be called before the job runs, because
 * an id of 0, the int default, makes the job return an empty list without sending a request. The
 * single-instance id is a fixed string, so only one such job waits in the queue whatever id it
 * carries. Completion is announced with a SyncEvent.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;
import app.session.UserSession;
import app.api.service.InteractionsApi;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.api.model.response.InteractionResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import events.SyncEvent;
import javax.inject.Provider;

public class GetRemoteDeepLinkInteractionJob extends GetRemoteDataAbstractJob<Interaction> {
    @Inject InteractionsApi service;
    @Inject UserSession preferenceHelper;
    @Inject Session session;
    @Inject Provider manageDependenciesProvider;
    private int id;

    public GetRemoteDeepLinkInteractionJob() {
        super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-interaction")
                .singleInstanceBy(String.format("get-remote-interaction")).addTags("interaction"));
    }

    /**
     * Acts only when the current unit differs from the given id. It takes the first unit in the
     * session's list with that id, and if none matches, the current unit is left unchanged.
     */
    private void changeOrganisationUnitIfNeeded(int id){
        if(session.getOrganisationUnit().getId() != id){
            for(OrganisationUnit unit : session.getOrganisationUnits()){
                if(unit.getId() == id) {
                    preferenceHelper.setOrganisationUnit(unit);
                    return;
                }
            }
        }
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetRemoteDeepLinkInteractionJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        if(id == 0) return new ArrayList();
        Response<InteractionResponse> response = ApiResponseUtils.executeRequest(service.getInteraction(id));
        if(response.body() != null && response.body().getInteraction() != null){
            InteractionApi interaction = response.body().getInteraction();

            List<InteractionApi> interactions = new ArrayList<>();
            interactions.add(interaction);
            // The unit is switched before the interaction is saved, so the switch has already
            // happened even if saving then throws.
            changeOrganisationUnitIfNeeded(interaction.getOrganisationUnitId());
            return manageDependencies.saveInteractions(interactions);
        }
        return new ArrayList();
    }

    @Override
    public String resourceType() {
        return "interaction";
    }

    @Override
    void postEvent(int triggerType) {
        eventBus.post(new SyncEvent(triggerType));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        // Keyed by the resource type, so id 42 gives {"interaction": "42"}.
        Map<String, String> attributes = new HashMap<>();
        attributes.put(this.resourceType(), String.valueOf(id));
        return attributes;
    }

    public void setId(Integer id){
        this.id = id;
    }
}
