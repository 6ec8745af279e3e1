/*
 * Fetches one client's data points from the server and stores them locally, as a subclass of the
 * shared remote-data job. The base class's onRun decides whether to fetch, calls onJobStarted, and
 * then marks the resource synced. The constructor builds a single-instance key from the client id,
 * so at most one waiting job exists per client. This job posts no progress events for this
 * resource. onJobStarted always returns null, so any callback receives an empty list.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.MapUtils;
import javax.inject.Provider;
import network.callback.JobPriorities;
import app.mapper.DataPointMapTransformer;
import app.api.service.DataPointsApi;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.DataPointsResponse;
import uk.co.elladex.carerapp.data.model.ClientDataPoints;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;

public class GetRemoteClientDataPointsJob extends GetRemoteDataAbstractJob {

	@Inject
	ClientDataPointsQuery clientDataPointsCollection;
	@Inject
	DataPointsApi clientDataPointsService;
	@Inject
	DataPointMapTransformer clientDataPointsMapper;
	@Inject
	Provider manageDependenciesProvider;

	private final int clientId;

	public GetRemoteClientDataPointsJob(final int clientId) {
		super(new Params(JobPriorities.NORMAL).requireNetwork().groupBy("get-remote-client-data-points").singleInstanceBy(String.format("get-remote-client-data-points-%d", clientId)).addTags("client_data_points"));
		this.clientId = clientId;
	}

	@Override
	public void inject(CarerApplication component) {
		super.inject(component);
		component.getServiceComponent().handleGetRemoteClientDataPointsJob(this);
	}

	@Override
	Provider manageDependenciesProvider() {
		return manageDependenciesProvider;
	}

	@Override
	void postEvent(int jobStage) {
		//Stub
	}

	@Override
	List onJobStarted() throws Throwable {
		// A client id of zero skips the request, and the base class still marks the resource
		// synced because onJobStarted returned without throwing.
		if (clientId == 0) {
			return null;
		}

		retrofit2.Response<DataPointsResponse> response = ApiResponseUtils.executeRequest(clientDataPointsService.getDataPoints(clientId));

		if (response.body() != null) {
			DataPointsResponse dataPointsResponse = response.body();
			ClientDataPoints dataPoints = new ClientDataPoints();

			// The stored record takes its id from the response, not from the clientId this job was
			// built with.
			dataPoints.setId(dataPointsResponse.getClientId());

			// MapUtils.isEmpty is true for both a null and an empty map, so either case is stored
			// as null data points instead of being passed to the mapper.
			if (MapUtils.isEmpty(dataPointsResponse.getDataPoints())) {
				dataPoints.setDataPoints(null);
			} else {
				dataPoints.setDataPoints(clientDataPointsMapper.toDataPoints(dataPointsResponse.getDataPoints()));
			}

			clientDataPointsCollection.save(dataPoints, false);
		}

		return null;
	}

	@Override
	public Map<String, String> resourceAttributes() {
		Map<String, String> map = new HashMap<>();
		// These attributes key the throttle entry, so freshness is tracked per client.
		map.put("client_id", String.valueOf(clientId));
		return map;
	}

	@Override
	public String resourceType() {
		return "data_point";
	}
}
