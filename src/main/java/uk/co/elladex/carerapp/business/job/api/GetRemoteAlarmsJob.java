/*
 * A queued job that refreshes alarms for one organisation unit, either for one client or for every
 * client loaded locally. onJobStarted works in two steps. First it asks the server about alarms
 * that are still open locally and saves what comes back. Then it queries alarms for the chosen
 * client ids, optionally filtered by closed state, saves them and returns that list. Both steps
 * store through the manage-dependencies object. The single-instance key combines the unit and
 * client ids, and the job's status is posted as an AlarmsEvent.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import app.api.service.OrganisationUnitsApi;
import network.callback.JobPriorities;
import javax.inject.Provider;
import events.AlarmsEvent;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.AlarmApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.AlarmsResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public class GetRemoteAlarmsJob extends GetRemoteDataAbstractJob<AlarmApi> {

  OrganisationUnitsApi service;

  AlarmCollection alarmCollection;

  InteractionQuery interactionCollection;

  RelatedModelLoader clientsHelper;

  Provider manageDependenciesProvider;

  /**
   * Only reported in the resource attributes; it does not shape either query.
   */
  private final String clientState;

  /**
   * Null sends no closed filter; true or false is sent as the closed value.
   */
  private Boolean closedState;

  private final int organisationUnitId;

  /**
   * A positive id narrows both steps to that client, and zero widens both to all clients.
   */
  private final int clientId;

  public GetRemoteAlarmsJob(int organisationUnitId, int clientId, Boolean closedState, String clientState) {
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-alarms")
        .singleInstanceBy(String.format("get-remote-alarms-%d-%d", organisationUnitId, clientId))
        .addTags("alarms"));
    this.organisationUnitId = organisationUnitId;
    this.clientId = clientId;
    this.clientState = clientState;
    this.closedState = closedState;
  }

  @Override
  public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteAlarmsJob(this);
  }

  @Override
  List onJobStarted() throws Throwable {
    // Order matters: local open alarms are reconciled first, so alarms closed on the server are
    // saved even when the filtered query below leaves them out.
    updateLocalAlarmsFromRemote();
    return getAndSaveRemoteOpenedAlarms();
  }

  @Override
  Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  private List<AlarmApi> getAndSaveRemoteOpenedAlarms() throws Throwable {
    Integer[] clientIds;
    // Example: clientId 12 sends [12]; clientId 0 sends every id that clientsHelper returns.
    if (clientId > 0) {
        clientIds = new Integer[]{clientId};
    } else {
      clientIds = getActiveClientIds();
    }

    retrofit2.Response<AlarmsResponse> response;

    // Both branches build the same request, since queryRequest already omits the closed key when
    // closedState is null.
    if (closedState == null) {
      QueryRequest queryRequest = queryRequest(null, clientIds);
      response = ApiResponseUtils.executeRequest(service.queryAlarms(organisationUnitId, queryRequest));
    } else {
      QueryRequest queryRequest = queryRequest(closedState, clientIds);
      response = ApiResponseUtils.executeRequest(service.queryAlarms(organisationUnitId, queryRequest));
    }

    List<AlarmApi> alarms = new ArrayList<>();
    // An unsuccessful call or a missing body saves nothing and returns an empty list.
    if (response.isSuccessful() && response.body() != null) {
      alarms = response.body().getAlarms();
      manageDependencies.saveAlarms(alarms);
    }
    return alarms;
  }

  private QueryRequest buildQuery(Boolean closed, Integer[] clientIds) {
    Map<String, Object> params = new HashMap<>();
    params.put("includeDeleted", false);
    params.put("includeInteraction", false);
    if (closed != null) {
      params.put("closed", closed);
    }
    params.put("clientIds", clientIds);
    return new QueryRequest(params);
  }

  /**
   * Builds the snake_case query body. It excludes deleted alarms and embedded interactions, adds
   * closed only when one is given, and always includes the client ids.
   */
  private QueryRequest queryRequest(Boolean closed, Integer[] clientIds) {
    Map<String, Object> params = new HashMap<>();
    params.put("include_deleted", false);
    if (closed != null) {
      params.put("closed", closed);
    }
    params.put("include_interaction", false);
    params.put("client_ids", clientIds);
    return new QueryRequest(params);
  }

  private Integer[] getActiveClientIds() throws SQLException {
    // The ids come from clientsHelper; an empty collection gives an empty array, which is still
    // sent as client_ids.
    Collection<Integer> clientsIds = clientsHelper.getModelIdList();
    return clientsIds.toArray(new Integer[clientsIds.size()]);
  }

  /*
  *  Some alarms may have been closed remotely, in order to ensure we do not miss these updates we
  * check local alarms that are still open against their remote status.
  */
  private void updateLocalAlarmsFromRemote() throws Throwable {
    // No request is made when no local alarm is open.
    Integer[] openAlarms = getLocalOpenAlarmIds();
    if (openAlarms.length > 0) {
      Map<String, Object> localAlarmsParams = new HashMap<>();
      localAlarmsParams.put("closed", true);
      // Sends closed=true together with the local open ids, and whatever alarms come back are
      // saved.
      localAlarmsParams.put("ids", openAlarms);
      QueryRequest localAlarmsQueryRequest = new QueryRequest(localAlarmsParams);
      Response<AlarmsResponse> response = ApiResponseUtils.executeRequest(service.queryAlarms(organisationUnitId, localAlarmsQueryRequest));
      List<AlarmApi> localAlarms = response.body().getAlarms();
      manageDependencies.saveAlarms(localAlarms);
    }
  }

  private Integer[] getLocalOpenAlarmIds() throws SQLException {
    Collection<NourishModel<Object>> unClosedAlarms;
    if (clientId == 0) {
      // With no client filter, every unclosed local alarm is checked.
      unClosedAlarms = alarmCollection.whereClosed(false).all();
    } else {
      // Join the interactions to the alarms so that we only get open alarms for this clientId
      QueryBuilder<Interaction, Integer> interactionBuilder = interactionCollection.forClient(clientId).buildQueryBuilder();
      unClosedAlarms = alarmCollection.whereClosed(false).join(interactionBuilder).all();
    }

    List<Integer> localIds =  alarmCollection.getModelIdsAsList(unClosedAlarms);

    return localIds.toArray(new Integer[unClosedAlarms.size()]);
  }

  @Override
  void postEvent(int status) {
    eventBus.post(new AlarmsEvent(status));
  }

  @Override
  public Map<String, String> resourceAttributes() {
    Map<String, String> attributes = new HashMap<>();
    // The unit, client and client state are reported as this request's resource attributes.
    attributes.put("organisation_unit", String.valueOf(organisationUnitId));
    attributes.put("client_id", String.valueOf(clientId));
    attributes.put("client_state", clientState);
    return attributes;
  }

  @Override
  public String resourceType() {
    return "alarm";
  }
}
