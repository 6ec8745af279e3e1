/*
 * A queued job that fetches the interactions linked to one alarm within one organisation unit and
 * saves them through the manage-dependencies object. It uses the same group as the alarm-list job,
 * but its single-instance key includes the alarm id, so jobs for different alarms get different
 * keys. The query sends the alarm id under alarm_ids. Its status is posted as an AlarmsEvent, and
 * its resource attributes report the alarm id.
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
import events.AlarmsEvent;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;

public class GetRemoteAlarmByIdJob extends GetRemoteDataAbstractJob<InteractionApi> {
  OrganisationUnitsApi service;

  AlarmCollection alarmCollection;

  Provider manageDependenciesProvider;

  private final int alarmId;
  private final int organisationUnitId;

  public GetRemoteAlarmByIdJob(int organisationUnitId, int alarmId) {
    // Example: alarm 42 gives the single-instance key get-remote-alarms-42.
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-alarms")
        .singleInstanceBy(String.format("get-remote-alarms-%d", alarmId))
        .addTags("alarms"));
    this.organisationUnitId = organisationUnitId;
    this.alarmId = alarmId;
  }

  @Override
  public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteAlarmByIdJob(this);
  }

  @Override
  List<InteractionApi> onJobStarted() throws Throwable {
    Map<String, Object> interactionParams = new HashMap<>();
    // The single id is sent as a one-element array under alarm_ids.
    interactionParams.put("alarm_ids", new Integer[]{alarmId});
    QueryRequest interactionQueryRequest = new QueryRequest(interactionParams);
    Response<InteractionsResponse> response = ApiResponseUtils.executeRequest(service.queryInteractionsUnsorted(organisationUnitId, interactionQueryRequest));
    // Expects a body; the interactions list is both saved and returned as the job's result.
    List<InteractionApi> interactions = response.body().getInteractions();
    manageDependencies.saveInteractions(interactions);
    return interactions;
  }

  @Override
  Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  @Override
  void postEvent(int status) {
    // Wraps the status in an AlarmsEvent on the shared event bus.
    eventBus.post(new AlarmsEvent(status));
  }

  @Override
  public Map<String, String> resourceAttributes() {
    Map<String, String> attributes = new HashMap<>();
    attributes.put("alarm_id", String.valueOf(alarmId));
    return attributes;
  }

  @Override
  public String resourceType() {
    return "alarm";
  }
}
