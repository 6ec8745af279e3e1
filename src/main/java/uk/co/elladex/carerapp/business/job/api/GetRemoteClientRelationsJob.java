/*
 * Fetches the relations recorded for a client and saves them through the synchroniser. It returns
 * the result of that save, so the base job can hand it to any callback. Throttling, the synced
 * mark and the stage events come from the base job, and each stage is posted as a relations state
 * event. The params add no tag of their own, so the only tag is the base class's remote tag.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import javax.inject.Provider;
import events.GetClientRelationsStateEvent;
import network.callback.JobPriorities;
import retrofit2.Response;
import app.api.service.ClientApi;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.RelationsResponse;
import uk.co.elladex.carerapp.data.model.Relation;

public class GetRemoteClientRelationsJob extends GetRemoteDataAbstractJob<Relation> {

	@Inject
	ClientApi service;
	@Inject
	Provider manageDependenciesProvider;

	private int clientId;

	public GetRemoteClientRelationsJob(final int clientId) {
		super(new Params(JobPriorities.NORMAL).requireNetwork()
				.groupBy("get-remote-client-relations")
				.singleInstanceBy(String.format("get-remote-client-relations-%d", clientId))
		);
		this.clientId = clientId;
	}

	@Override
	public void inject(CarerApplication component) {
		super.inject(component);
		component.getServiceComponent().handleGetRemoteClientRelationsJob(this);
	}

	@Override
	Provider manageDependenciesProvider() {
		return manageDependenciesProvider;
	}

	@Override
	List onJobStarted() throws Throwable {
		Response<RelationsResponse> response = ApiResponseUtils.executeRequest(service.getRelations(clientId));
		List<Relation> relations = response.body().getRelations();
		// The batch save's return value becomes the list given to the callback.
		return manageDependencies.saveSkinConditionsBatch(relations);
	}

	@Override
	void postEvent(int jobStage) {
		eventBus.post(new GetClientRelationsStateEvent(jobStage));
	}

	@Override
	public Map<String, String> resourceAttributes() {
		Map<String, String> map = new HashMap<>();
		// The key here is client rather than client_id, so this throttle entry is keyed
		// differently from the other per-client jobs.
		map.put("client", String.valueOf(clientId));
		return map;
	}

	@Override
	public String resourceType() {
		return "relation";
	}
}
