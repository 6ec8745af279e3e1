/*
 * Fetches a client's needs, optionally narrowed to a set of provided services, and saves them. It
 * returns the raw API list, so the callback given to the constructor receives it. Throttling, the
 * synced mark and the stage events come from the base job. postEvent adds the last sync time read
 * from the throttle entry.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import javax.inject.Provider;
import events.NeedsFetchedEvent;
import network.callback.JobPriorities;
import retrofit2.Response;
import app.api.service.ClientApi;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.NeedApi;
import uk.co.elladex.carerapp.data.api.model.response.NeedsResponse;

public class GetRemoteClientNeedsJob extends GetRemoteDataAbstractJob<NeedApi> {

	@Inject
	ClientApi service;
	@Inject
	Provider manageDependenciesProvider;

	private final int clientId;
	private final int[] providedServiceIds;

	public GetRemoteClientNeedsJob(int clientId, RemoteDataListCallback callback, int... providedServiceIds) {
		super(new Params(JobPriorities.NORMAL).requireNetwork().groupBy("get-remote-needs")
				.singleInstanceBy(String.format("get-remote-needs-%d-%s", clientId, Arrays.toString(providedServiceIds))).addTags("needs"));

		// Stored in the base class, which passes the fetched needs to it after onJobStarted
		// returns.
		super.setCallback(callback);

		this.clientId = clientId;
		this.providedServiceIds = providedServiceIds;
	}

	@Override
	public void inject(CarerApplication component) {
		super.inject(component);
		component.getServiceComponent().handleGetRemoteClientNeedsJob(this);
	}

	@Override
	Provider manageDependenciesProvider() {
		return manageDependenciesProvider;
	}

	@Override
	List onJobStarted() throws Throwable {
		Response<NeedsResponse> response = ApiResponseUtils.executeRequest(service.getNeeds(clientId, true, providedServiceIds));

		List<NeedApi> needsApi = response.body().getNeeds();
		manageDependencies.saveNeeds(needsApi);

		return needsApi;
	}

	@Override
	void postEvent(int jobStage) {
		// The last update time is null when no sync entry exists yet for this client and service
		// list.
		eventBus.post(new NeedsFetchedEvent(jobStage, getLastUpdateTime()));
	}

	@Override
	public Map<String, String> resourceAttributes() {
		Map<String, String> map = new HashMap<>();
		map.put("client_id", String.valueOf(clientId));
		map.put("provided_service_ids", Arrays.toString(providedServiceIds));
		return map;
	}

	@Override
	public String resourceType() {
		return "need";
	}
}
