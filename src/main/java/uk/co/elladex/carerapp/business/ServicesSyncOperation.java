/*
 * Operation that fetches one service, one provided service and one subscribed service from the API
 * by id and saves each list to the local store. configure must be called first to set the client,
 * the three ids and the callback; an id of zero skips that fetch, so configure(5, 0, 9, 0, cb)
 * fetches only provided service 9 for client 5. execute runs the fetches in the order services,
 * provided, subscribed, and an exception from one stops the rest.
 */
package uk.co.elladex.carerapp.business;

import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;
import app.session.di.ApiSyncer;

import java.util.HashMap;
import java.util.List;

import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.business.job.api.AuthenticationException;
import uk.co.elladex.carerapp.business.job.api.ForbiddenException;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.business.job.api.ServerMaintenance;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.ServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;

public class ServicesSyncOperation implements AsyncOperation {

  private final OrganisationUnitsApi repository;
  private final ServicesApi apiClient;
  private final ApiSyncer localStore;

  private int clientId;
  private int serviceId;
  private int providedServiceId;
  private int subscribedServiceId;

  private JobCallback callback;

  public ServicesSyncOperation(OrganisationUnitsApi repository, ServicesApi apiClient, ApiSyncer localStore) {
    this.repository = repository;
    this.apiClient = apiClient;
    this.localStore = localStore;
  }

  private void fetchProvidedServices() throws AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance {
    // The endpoint takes an id array; this call always sends exactly one id.
    Integer[] ids = {this.providedServiceId};
    ProvidedServicesResponse providedResponse = (ProvidedServicesResponse) ApiResponseUtils.executeRequest(
        repository.getProvidedServicesByIds(this.clientId, true, ids))
        .body();
    // A failed or empty response has no body, and nothing is saved.
    List providedServices = providedResponse == null ? null : providedResponse.getProvidedServices();

    // saveProvidedServices is handed null when the response has no body.
    localStore.saveProvidedServices(providedServices);
  }

  private void fetchServices() {
    Integer[] ids = { this.serviceId };

    HashMap<String, Object> params = new HashMap<String, Object>();
    // Deleted services are included, and the filter is the single service id under the ids[] key.
    params.put("include_deleted", true);
    params.put("ids[]", ids);

    ServicesResponse servicesResponse = (ServicesResponse) ApiResponseUtils.executeRequest(apiClient.queryServices(new QueryRequest(params)))
        .body();
    List services = servicesResponse == null ? null : servicesResponse.getServices();

    localStore.saveServices(services);
  }

  private void fetchSubscribedServices() throws AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance {
    Integer[] ids = { subscribedServiceId };
    // Argument order is client, ids, flag, unlike getProvidedServicesByIds, which takes the flag
    // before the ids.
    SubscribedServiceResponse subscribedResponse = (SubscribedServiceResponse) ApiResponseUtils.executeRequest(repository.getSubscribedServices(this.clientId, ids, true))
        .body();
    List subscribedServices = subscribedResponse == null ? null : subscribedResponse.getSubscribedServices();

    localStore.saveSubscribedServices(subscribedServices);
  }

  @Override
  public JobCallback getCallback() {
    return callback;
  }

  @Override
  public Void execute() throws AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance {
    if (this.serviceId != 0)
      fetchServices();

    if (this.providedServiceId != 0)
      fetchProvidedServices();

    if (this.subscribedServiceId != 0)
      fetchSubscribedServices();

    // AsyncJob still posts this null to the callback's onResult.
    return null;
  }

  /**
   * Only stores values and runs nothing; calling it again overwrites all four ids and the
   * callback, so one instance can be reused.
   */
  public void configure(int clientId, int serviceId, int providedServiceId, int subscribedServiceId, JobCallback callback) {
    this.clientId = clientId;
    this.serviceId = serviceId;
    this.providedServiceId = providedServiceId;
    this.subscribedServiceId = subscribedServiceId;
    this.callback = callback;
  }
}
