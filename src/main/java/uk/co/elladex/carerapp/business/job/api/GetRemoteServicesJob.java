/*
 * Refreshes three related sets for a client in an organisation unit: services whose ids are held
 * in the session, the client's subscribed services in that unit, and the unit's provided services.
 * onJobStarted runs the fetches one after another in that order. Each request completes and saves
 * through manageDependencies before the next begins, so an exception in one stops the later ones.
 * On completion postEvent sends a ServicesEvent for the carer.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.ServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;
import javax.inject.Provider;
import events.ServicesEvent;
import network.callback.JobPriorities;
import app.api.service.ClientApi;
import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;

public class GetRemoteServicesJob extends GetRemoteDataAbstractJob {

    @Inject ClientApi clientService;
    @Inject ServicesApi serviceService;
    @Inject OrganisationUnitsApi organisationUnitService;
    @Inject Session session;
    @Inject Provider manageDependenciesProvider;

    private final int clientId;
    private final int organisationUnitId;

    /*
        Fetches the services held in the session (deleted ones included),
        the client's subscribed services and the unit's provided services.
     */
    public GetRemoteServicesJob(int clientId, int organisationUnitId) {

        super(
            new Params(JobPriorities.FETCH_DATA)
                .requireNetwork()
                .groupBy("get-remote-services")
                .singleInstanceBy(String.format("get-remote-services-%d-%d", clientId, organisationUnitId))
                .addTags("services"));

        this.clientId = clientId;
        this.organisationUnitId = organisationUnitId;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetRemoteServicesJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        getRemoteServices();
        getRemoteSubscribedServices();
        getRemoteProvidedServices();

        return null;
    }

    private void getRemoteProvidedServices() throws Throwable {
        // getProvidedServices is called with false as its second argument, and the body is read
        // straight after executeRequest.
        final List providedServices = ApiResponseUtils.executeRequest(
            organisationUnitService.getProvidedServices(this.organisationUnitId, false))
            .body().getProvidedServices();

        manageDependencies.saveProvidedServices(providedServices);
    }

    private void getRemoteServices() throws Throwable {
        final Response<ServicesResponse> response = ApiResponseUtils.executeRequest(serviceService.queryServices(buildServiceQuery()));
        // Of the three fetches, only this one checks isSuccessful; a failed status skips saving
        // the services and lets the other two fetches go on.
        if (response.isSuccessful()) {
            final List services = response.body().getServices();
            manageDependencies.saveServices(services);
        }
    }

    private QueryRequest buildServiceQuery() {
        ArrayList<Integer> identifiers = session.getServiceIds();

        // The session's ids are copied into an Integer array; an empty session list gives an empty
        // ids array in the query, alongside include_deleted true.
        Integer[] serviceIds = identifiers.toArray(new Integer[identifiers.size()]);

        final HashMap<String, Object> specification = new HashMap<>();
        specification.put("include_deleted", Boolean.TRUE);
        specification.put("ids", serviceIds);

        return new QueryRequest(specification);
    }

    private void getRemoteSubscribedServices() throws Throwable {
        final List subscribedServices =
            ApiResponseUtils.executeRequest(clientService.getSubscribedServices(clientId, organisationUnitId))
                .body().getSubscribedServices();
        manageDependencies.saveSubscribedServices(subscribedServices);
    }

    @Override
    void postEvent(int carerId) {
        eventBus.post(new ServicesEvent(carerId));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        final Map<String, String> attributes = new HashMap<String, String>();
        // Only the organisation unit is reported; the client id is not.
        attributes.put("organisation_unit", String.valueOf(organisationUnitId));
        return attributes;
    }

    @Override
    public String resourceType() {
        return "service";
    }
}
