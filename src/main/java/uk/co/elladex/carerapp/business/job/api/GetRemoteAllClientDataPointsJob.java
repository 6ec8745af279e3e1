/*
 * A queued job that downloads data points for every client loaded locally and stores them as one
 * ClientDataPoints record per client. onJobStarted first reads the client ids from clientsHelper
 * into a field and returns an empty list when there are none. Otherwise it sends all the ids in
 * one request through ApiResponseUtils with the app signal helper. Each response entry becomes a
 * record whose id is the client id, and the whole batch is saved and returned. No event is posted.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import app.api.service.DataPointsApi;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.mapper.DataPointMapTransformer;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.DataPointsResponse;
import uk.co.elladex.carerapp.data.model.ClientDataPoints;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;
import org.apache.commons.collections4.MapUtils;

public class GetRemoteAllClientDataPointsJob extends GetRemoteDataAbstractJob {
  DataPointsApi clientDataPointsService;

  DataPointMapTransformer clientDataPointsMapper;

  ClientDataPointsQuery clientDataPointsCollection;

  RelatedModelLoader clientsHelper;

  Provider manageDependenciesProvider;

  AppSignalHelper appSignalHelper;

  /**
   * Filled at the start of each run by fetchClientIds; null or empty ends the run before any
   * request.
   */
  private Integer[] clientIds;

  public GetRemoteAllClientDataPointsJob() {
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-all-client-data-points")
        .singleInstanceBy("get-remote-all-client-data-points")
        .addTags("all_client_data_points"));
  }

  @Override
  public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteAllClientDataPointsJob(this);
  }

  @Override
  public List onJobStarted() throws Throwable {
    fetchClientIds();
    // The early return means no request is sent for an empty id list, and the result is an empty
    // list.
    if (noClientIds()) {
      return new ArrayList<>();
    }

    Call<ArrayList<DataPointsResponse>> call =
        clientDataPointsService.queryDataPoints(clientIds);
    Response<ArrayList<DataPointsResponse>> response = ApiResponseUtils.executeRequestWithSignal(call, appSignalHelper);

    // A missing or empty body saves nothing and returns an empty list.
    if (response.body() != null && !response.body().isEmpty()) {

      ArrayList<DataPointsResponse> dataPointsResponse = response.body();
      ArrayList<ClientDataPoints> dataPoints = new ArrayList<>();
      for (DataPointsResponse aDataPointsResponse : dataPointsResponse) {
        dataPoints.add(transformDataPoint(aDataPointsResponse));
      }
      // No delete runs before this save, unlike the category and dashboard jobs.
      clientDataPointsCollection.save(dataPoints);
      return dataPoints;
    }
    return new ArrayList<>();
  }

  private boolean noClientIds() {
    return clientIds == null || clientIds.length == 0;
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
    return "data_point";
  }

  private void fetchClientIds() throws SQLException {
    clientIds = clientsHelper.getModelIdArray();
  }

  private ClientDataPoints transformDataPoint(DataPointsResponse dataPointResponse) {
    ClientDataPoints clientDataPoints = new ClientDataPoints();
    // The record's id is the client id, giving one record per client in the response.
    clientDataPoints.setId(dataPointResponse.getClientId());
    // Missing and empty maps both store null instead of going through the mapper.
    if (MapUtils.isEmpty(dataPointResponse.getDataPoints())) {
      clientDataPoints.setDataPoints(null);
    } else {
      clientDataPoints.setDataPoints(clientDataPointsMapper.toDataPoints(dataPointResponse.getDataPoints()));
    }
    return clientDataPoints;
  }
}
