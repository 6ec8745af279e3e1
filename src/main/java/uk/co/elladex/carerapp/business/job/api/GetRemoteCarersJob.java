/*
 * A queued job that fetches the active carers of one organisation unit, saves them through the
 * manage-dependencies object and posts a CarersEvent with the job's status. The request runs
 * through ApiResponseUtils with the app signal helper and asks for the active state only. The
 * single-instance key includes the unit id, so refreshes for different units are queued under
 * different keys.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import app.api.service.OrganisationUnitsApi;
import network.callback.JobPriorities;
import javax.inject.Provider;
import events.CarersEvent;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.CarersResponse;

public class GetRemoteCarersJob extends GetRemoteDataAbstractJob {
  OrganisationUnitsApi service;

  Provider manageDependenciesProvider;

  AppSignalHelper appSignalHelper;

  private final int organisationUnitId;

  public GetRemoteCarersJob(int organisationUnitId) {
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-carers")
        .singleInstanceBy(String.format("get-remote-carers-%d", organisationUnitId))
        .addTags("carers"));
    this.organisationUnitId = organisationUnitId;
  }

  @Override
  public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteCarersJob(this);
  }

  @Override
  List onJobStarted() throws Throwable {
    // The unit's active carers, as the sign-in download fetches them.
    Response<CarersResponse> response = ApiResponseUtils.executeRequestWithSignal(service.getCarersByState(organisationUnitId, "active"), appSignalHelper);
    // Expects a body; the carers list is passed to the save step and is not returned.
    List list = response.body().getCarers();
    manageDependencies.saveCarers(list);
    // Returns null even after saving.
    return null;
  }

  @Override
  Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override
  void postEvent(int status) {
    // Wraps the job's status in a CarersEvent on the shared event bus.
    eventBus.post(new CarersEvent(status));
  }

  @Override
  public Map<String, String> resourceAttributes() {
    Map<String, String> attributes = new HashMap<>();
    // The unit id is the only attribute reported.
    attributes.put("organisation_unit", String.valueOf(organisationUnitId));
    return attributes;
  }

  @Override
  public String resourceType() {
    return "carer";
  }
}
