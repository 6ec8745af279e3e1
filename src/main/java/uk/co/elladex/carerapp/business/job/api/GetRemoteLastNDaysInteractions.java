/*
 * Defines a background job that needs the network and fetches one client's closed interactions for
 * one service within a date range, through the organisation unit interactions API. The constructor
 * fixes the query values and the queue parameters. inject fills the @Inject fields through the
 * application's service component. onJobStarted builds the filters, calls the API synchronously,
 * passes any interactions to manageDependencies.saveInteractions and returns that result.
 * postEvent posts an InteractionsFetchedEvent carrying the run count and the last update time.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.util.DateFormats;
import events.InteractionsFetchedEvent;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;
import app.session.di.ApiSyncer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class GetRemoteLastNDaysInteractions extends GetRemoteDataAbstractJob<Interaction> {
    @Inject
    OrganisationUnitsApi service;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    private final int orgUnitId;
    private final int clientId;
    private final int serviceId;
    private final Date startDate;
    private final Date toDate;

    public GetRemoteLastNDaysInteractions(int orgUnitId, int clientId, int serviceId, Date startDate, Date toDate) {
        // Jobs in this group run one after another. The single-instance id stops a second pending
        // job for the same org unit, client and service from being queued. The date range is not
        // part of the id, so two requests that differ only in their dates share it.
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                .groupBy("get-remote-last-n-days-interactions")
                .singleInstanceBy(String.format("get-remote-last-n-days-interactions-%d-%d-%d", orgUnitId, clientId, serviceId))
                .addTags("interactions"));

        this.orgUnitId = orgUnitId;
        this.clientId = clientId;
        this.serviceId = serviceId;
        this.startDate = startDate;
        this.toDate = toDate;
    }

    /**
     * Sends the client and service ids, a fixed state of closed, and both ends of the range
     * formatted with DateFormats.isoDate. orgUnitId is not a filter; it is passed to the API call
     * on its own.
     */
    private QueryRequest createFilters() {
        Map<String, Object> filters = new HashMap<>();

        filters.put("client_id", clientId);
        filters.put("service_id", serviceId);
        filters.put("state", "closed");

        filters.put("from_date", TimeAdapter.formatDate(startDate, DateFormats.isoDate));
        filters.put("to_date", TimeAdapter.formatDate(toDate, DateFormats.isoDate));

        return new QueryRequest(filters);
    }

    @Override
    public void inject(CarerApplication app) {
        // The superclass injection runs first, then the service component fills this class's own
        // @Inject fields.
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteLastNDaysInteractions(this);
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
        // Holds the same five keys as createFilters, with every value turned into a string, for
        // example a clientId of 12 becoming "12". Like the filters, it leaves out orgUnitId.
        Map<String, String> attributes = new HashMap<>();

        attributes.put("client_id", String.valueOf(clientId));
        attributes.put("service_id", String.valueOf(serviceId));
        attributes.put("state", "closed");
        attributes.put("from_date", TimeAdapter.formatDate(startDate, DateFormats.isoDate));
        attributes.put("to_date", TimeAdapter.formatDate(toDate, DateFormats.isoDate));

        return attributes;
    }

    @Override
    List<Interaction> onJobStarted() throws Throwable {
        // execute() runs the request on the job's thread. Retrofit's body() is null for a
        // non-success status, and the check below handles that the same way as a missing
        // interaction list.
        InteractionsResponse response = service.queryInteractionsSorted(orgUnitId, createFilters(), "-time").execute().body();

        if (response != null && response.getInteractions() != null) {
            return manageDependencies.saveInteractions(response.getInteractions());
        }

        // When there is no body or no interaction list, the job returns null rather than an empty
        // list.
        return null;
    }

    @Override
    void postEvent(int runCount) {
        eventBus.post(new InteractionsFetchedEvent(runCount, getLastUpdateTime()));
    }
}
