/*
 * A queued job that fetches provided services for the session's current organisation unit and
 * service ids, deleted ones included, and saves them through the manage-dependencies object. It
 * does nothing when the session has no organisation unit. Its group and single-instance key are
 * the same strings the permissions job uses, and that job enqueues this one after its own run. It
 * always returns null and posts no event.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import app.api.service.ProvidedServicesApi;
import network.callback.JobPriorities;
import javax.inject.Provider;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServicesResponse;

public class GetRemoteAllReadableProvidedInteractionsJob extends GetRemoteDataAbstractJob {
  Session session;

  ProvidedServicesApi providedServiceService;

  Provider manageDependenciesProvider;

  public GetRemoteAllReadableProvidedInteractionsJob() {
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-carer-services")
        .singleInstanceBy("get-remote-carer-services"));
  }

  @Override public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteAllReadableProvidedInteractionsJob(this);
  }

  @Override List onJobStarted() throws Throwable {
    // Without an organisation unit there is no unit id for the query, so the job ends without a
    // request.
    if (session.getOrganisationUnit() == null) {
      return null;
    }

    QueryRequest queryRequest = buildProvidedServiceQuery();
    Call<ProvidedServicesResponse> queryProvidedServicesCall = providedServiceService.queryProvidedServices(queryRequest);
    // Executed directly, not through ApiResponseUtils, so the app signal helper does not see this
    // request.
    saveProvidedInteractions(queryProvidedServicesCall.execute());

    return null;
  }

  @Override Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  private QueryRequest buildProvidedServiceQuery() {
    Map<String, Object> params = new HashMap<>();
    // Deleted records are requested too, unlike the alarm queries.
    params.put("include_deleted", true);
    params.put("organisation_unit_ids",
        new int[]{session.getOrganisationUnit().getId()});
    // Service ids are taken from the session as they stand.
    params.put("service_ids", session.getServiceIds());

    return new QueryRequest(params);
  }

  private void saveProvidedInteractions(Response<ProvidedServicesResponse> response) throws Throwable {
    // Saves only when the base check accepts the response and the provided-services list is not
    // null.
    if (responsePresent(response)) {
      List providedServices = response.body().getProvidedServices();
      if (providedServices != null) {
        getManageDependencies().saveProvidedServices(providedServices);
      }
    }
  }

  @Override
  public Map<String, String> resourceAttributes() {
    return new HashMap<>();
  }

  @Override
  public String resourceType() {
    return "provided_interactions";
  }

  @Override void postEvent(int status) {
    // no op
  }
}
