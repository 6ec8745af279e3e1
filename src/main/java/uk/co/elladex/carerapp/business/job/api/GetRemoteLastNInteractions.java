/*
 * Defines a background job that needs the network and fetches up to a given number of closed
 * interactions for one client and service from an organisation unit, then stores them. The
 * constructor fixes the ids, the limit and the queue parameters. onJobStarted sends the filters
 * with a "-time" sort, passes any returned interactions to manageDependencies.saveInteractions and
 * returns that list. postEvent then posts a LastInteractionsFetchedEvent with the run count and
 * the last update time.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import events.LastInteractionsFetchedEvent;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;
import app.session.di.ApiSyncer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.model.Interaction;

public class GetRemoteLastNInteractions extends GetRemoteDataAbstractJob<Interaction> {
    @Inject
    OrganisationUnitsApi service;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    private final int orgUnitId;
    private final int clientId;
    private final int serviceId;
    private final int limit;

    public GetRemoteLastNInteractions(int orgUnitId, int clientId, int serviceId, int limit) {
        // The limit is part of the single-instance id. Requests for the same client and service
        // with different limits, such as 5 and 10, therefore each get their own pending job, while
        // the shared group still runs them one at a time.
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                .groupBy("get-remote-last-n-interactions")
                .singleInstanceBy(String.format("get-remote-last-n-interactions-%d-%d-%d-%d", orgUnitId, clientId, serviceId, limit))
                .addTags("interactions"));

        this.orgUnitId = orgUnitId;
        this.clientId = clientId;
        this.serviceId = serviceId;
        this.limit = limit;
    }

    /**
     * Uses no date range. The server is asked for closed interactions of this client and service,
     * capped by the limit, which goes into the map as an int.
     */
    private QueryRequest createFilters() {
        Map<String, Object> filters = new HashMap<>();

        filters.put("client_id", clientId);
        filters.put("service_id", serviceId);
        filters.put("state", "closed");
        filters.put("limit", limit);

        return new QueryRequest(filters);
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteLastNInteractions(this);
    }

    @Override
    Provider<ApiSyncer> manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public String resourceType() {
        return "interaction";
    }

    @Override
    public Map<String, String> resourceAttributes() {
        // Matches the keys of createFilters with string values, so a limit of 5 appears as "5".
        // orgUnitId is absent here as well.
        Map<String, String> attributes = new HashMap<>();

        attributes.put("client_id", String.valueOf(clientId));
        attributes.put("service_id", String.valueOf(serviceId));
        attributes.put("state", "closed");
        attributes.put("limit", String.valueOf(limit));

        return attributes;
    }

    @Override
    List<Interaction> onJobStarted() throws Throwable {
        // This is a synchronous call. body() is null when the server answers with an error status,
        // and the check below then returns null.
        InteractionsResponse response = service.queryInteractionsSorted(orgUnitId, createFilters(), "-time").execute().body();

        if (response != null && response.getInteractions() != null) {
            return manageDependencies.saveInteractions(response.getInteractions());
        }

        // A missing body or a missing list gives null, not an empty list.
        return null;
    }

    @Override
    void postEvent(int runCount) {
        // Posts a different event class from the date-range interaction job, so listeners can tell
        // the two fetches apart.
        eventBus.post(new LastInteractionsFetchedEvent(runCount, getLastUpdateTime()));
    }
}
