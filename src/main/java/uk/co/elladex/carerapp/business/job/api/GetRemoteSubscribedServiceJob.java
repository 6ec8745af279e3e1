/*
 * Queues a network-bound job that fetches one subscribed service for one organisation unit and
 * saves it through the inherited manageDependencies. The constructor fixes the job's identity.
 * After inject wires the API and provider, onJobStarted builds a query map, executes the Retrofit
 * call synchronously on the job thread, and saves the result only when both the response and its
 * service list are present.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.SubscribedServicesApi;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import network.callback.JobPriorities;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;

public class GetRemoteSubscribedServiceJob extends GetRemoteDataAbstractJob {

  @Inject Provider manageDependenciesProvider;
  @Inject SubscribedServicesApi subscribedServicesService;
  private final int subscribedServiceId;
  private final int organisationUnitId;
  private boolean includeDeletedServices;

  public GetRemoteSubscribedServiceJob(int organisationUnitId,
                                       int subscribedServiceId,
                                       boolean includeDeletedServices) {
    // singleInstanceBy keys on the service id alone. For id 42 the key is
    // get-remote-subscribed-service-42, so two jobs for that id in different organisation units
    // share the same key.
    super(new Params(JobPriorities.SHORT_DELAY_MS).requireNetwork()
            .groupBy("get-remote-subscribed-service")
            .singleInstanceBy(String.format("get-remote-subscribed-service-%d", subscribedServiceId))
            .addTags("subscribed_service"));
    this.subscribedServiceId = subscribedServiceId;
    this.organisationUnitId = organisationUnitId;
    this.includeDeletedServices = includeDeletedServices;
  }

  /**
   * For unit 7, service 42 and deleted false, this yields ids [42], organisation_unit_ids [7] and
   * include_deleted false, with each single value wrapped in an array.
   */
  private QueryRequest buildServiceQuery() {
    Map<String, Object> query = new HashMap<>();
    query.put("ids", new int[]{subscribedServiceId});
    query.put("organisation_unit_ids", new int[]{organisationUnitId});
    query.put("include_deleted", includeDeletedServices);
    return new QueryRequest(query);
  }

  /**
   * When responsePresent rejects the response or its service list is null, nothing is saved and no
   * error is raised.
   */
  private void saveSubscribedService(Response<SubscribedServiceResponse> response) throws Throwable {
    if (responsePresent(response) && response.body().getSubscribedServices() != null) {
      manageDependencies.saveSubscribedServices(response.body().getSubscribedServices());
    }
  }

  @Override public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteSubscribedServiceJob(this);
  }

  @Override Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override void postEvent(int id) {
  }

  /**
   * Returns null, so the job's only outcome is the save side effect.
   */
  @Override List onJobStarted() throws Throwable {
    Response<SubscribedServiceResponse> serviceResponse = subscribedServicesService.querySubscribedServices(buildServiceQuery()).execute();

    saveSubscribedService(serviceResponse);

    return null;
  }

  @Override public Map<String, String> resourceAttributes() {
    Map<String, String> attributes = new HashMap<>();
    attributes.put(resourceType(), String.valueOf(subscribedServiceId));
    return attributes;
  }

  @Override public String resourceType() {
    return "subscribed_service";
  }
}
