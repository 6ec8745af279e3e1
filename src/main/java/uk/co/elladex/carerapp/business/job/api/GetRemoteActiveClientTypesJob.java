/*
 * A queued job that fetches the organisation's active client types and hands them to the
 * manage-dependencies object for saving. The organisation id comes from the session's current
 * organisation unit, so the session must hold one before the job runs. The request runs through
 * ApiResponseUtils with the app signal helper. A null body or an empty type list saves nothing. It
 * always returns an empty list and posts no event.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import app.api.service.OrganisationsApi2;
import network.callback.JobPriorities;
import javax.inject.Provider;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.ActiveClientTypesResponse;
import uk.co.elladex.carerapp.data.model.ActiveClientType;
import org.apache.commons.collections4.CollectionUtils;

public class GetRemoteActiveClientTypesJob extends GetRemoteDataAbstractJob<ActiveClientType> {
  OrganisationsApi2 service;

  Provider manageDependenciesProvider;

  Session session;

  public GetRemoteActiveClientTypesJob() {
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-active-client-types")
        .singleInstanceBy("get-remote-active-client-types")
        .addTags("active-client-types"));
  }

  @Override
  public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteActiveClientTypesJob(this);
  }

  @Override
  public List onJobStarted() throws Throwable {
    // Requires the session to hold an organisation unit at this point.
    int organisationId = session.getOrganisationUnit().getOrganisationId();
    Response<ActiveClientTypesResponse> response = ApiResponseUtils.executeRequestWithSignal(service.getActiveClientTypes(
        organisationId), appSignalHelper);
    ActiveClientTypesResponse manageDependenciesResponse = response.body();
    // Saving is skipped on a missing body or an empty type list, so nothing is written in those
    // cases.
    if (manageDependenciesResponse != null && CollectionUtils.isNotEmpty(manageDependenciesResponse.getClientTypes())) {
      getManageDependencies().saveTypeList(manageDependenciesResponse.getClientTypes());
    }

    // Returns an empty list rather than the saved types, whatever the outcome.
    return new ArrayList<>();
  }

  @Override Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override
  void postEvent(int status) {
    // no op
  }

  @Override
  public Map<String, String> resourceAttributes() {
    return new HashMap<>();
  }

  @Override
  public String resourceType() {
    return "active_client_type";
  }


}
