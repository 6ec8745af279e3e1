/*
 * Fetches one provided service and the subscribed services linked to it from the remote API, and
 * stores both locally through manageDependencies. The job queue runs it only with a network
 * connection, one at a time within its group, and keyed per provided service. onJobStarted runs
 * both HTTP calls synchronously before saving anything. It then saves the provided service first
 * and the subscribed services second, and each save step returns early when responsePresent
 * rejects its response. No event is posted, and onJobStarted yields null instead of a list of
 * saved models.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServiceResponse;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;
import javax.inject.Provider;
import network.callback.JobPriorities;
import app.api.service.ProvidedServicesApi;
import app.api.service.SubscribedServicesApi;

public class GetRemoteProvidedServiceJob extends GetRemoteDataAbstractJob {

    @Inject ProvidedServicesApi providedServiceService;
    @Inject SubscribedServicesApi subscribedServicesService;
    @Inject Provider manageDependenciesProvider;

    private final boolean includeDeletedSubscribedServices;
    private final int providedServiceId;
    private final int organisationUnitId;

    public GetRemoteProvidedServiceJob(int organisationUnitId, int providedServiceId,
                                       boolean includeDeletedSubscribedServices) {

        // The single-instance key holds only the provided service id, so two requests for the same
        // provided service with a different organisation unit or include-deleted flag share one
        // key; for id 12 the key is "get-remote-provided-service-12".
        super(
            new Params(JobPriorities.FETCH_DATA)
                .requireNetwork()
                .groupBy("get-remote-provided-service")
                .singleInstanceBy(String.format("get-remote-provided-service-%d", providedServiceId))
                .addTags("provided_service")
        );

        this.providedServiceId = providedServiceId;
        this.organisationUnitId = organisationUnitId;
        this.includeDeletedSubscribedServices = includeDeletedSubscribedServices;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        // The service component fills the @Inject fields of this class; it is called after
        // super.inject.
        app.getServiceComponent().handleGetRemoteProvidedServiceJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        // Both calls run on the job thread and complete before either save, so an IOException on
        // the second request leaves nothing from the first stored.
        final Response<ProvidedServiceResponse> providedServiceResponse =
            providedServiceService.getProvidedService(providedServiceId).execute();

        final Response<SubscribedServiceResponse> subscribedServiceResponse =
            subscribedServicesService.querySubscribedServices(buildSubscribedServiceQuery())
                .execute();

        saveProvidedService(providedServiceResponse);
        saveSubscribedService(subscribedServiceResponse);

        return null;
    }

    private QueryRequest buildSubscribedServiceQuery() {
        // Each id is sent as a one-element int array: for providedServiceId 7, organisationUnitId
        // 3 and the flag false, the specification holds provided_service_ids [7],
        // organisation_unit_ids [3] and include_deleted false.
        final HashMap<String, Object> specification = new HashMap<>();
        specification.put(
            "provided_service_ids",
            new int[]{this.providedServiceId}
        );
        specification.put(
            "organisation_unit_ids",
            new int[]{this.organisationUnitId}
        );
        specification.put(
            "include_deleted",
            this.includeDeletedSubscribedServices
        );
        return new QueryRequest(specification);
    }

    private void saveProvidedService(Response<ProvidedServiceResponse> providedServiceResponse)
        throws Throwable {

        if (!responsePresent(providedServiceResponse)) return;

        if (providedServiceResponse.body().getProvidedService() != null) {
            // saveProvidedServices takes a list, so the single provided service from the response
            // is wrapped in a one-element list.
            final List providedServices = new ArrayList<>();

            providedServices.add(providedServiceResponse.body().getProvidedService());
            manageDependencies.saveProvidedServices(providedServices);
        }
    }

    private void saveSubscribedService(Response<SubscribedServiceResponse> subscribedServiceResponse)
        throws Throwable {

        if (!responsePresent(subscribedServiceResponse)) return;

        // A null list in the response body is skipped; an empty list is still passed on to
        // saveSubscribedServices.
        if (subscribedServiceResponse.body().getSubscribedServices() != null) {
            manageDependencies.saveSubscribedServices(
                subscribedServiceResponse.body().getSubscribedServices()
            );
        }
    }

    @Override
    void postEvent(int carerId) { }

    @Override
    public Map<String, String> resourceAttributes() {
        final Map<String, String> attributes = new HashMap<String, String>();
        // Only the provided service id is reported; the organisation unit and include-deleted flag
        // are not.
        attributes.put("provided_service", String.valueOf(this.providedServiceId));
        return attributes;
    }

    @Override
    public String resourceType() {
        return "provided_service";
    }
}
