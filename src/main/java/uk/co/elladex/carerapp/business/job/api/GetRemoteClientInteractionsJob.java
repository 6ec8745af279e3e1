/*
 * Queries the server for one client's interactions on a given day within an organisation unit, and
 * saves them through the synchroniser. The base job calls onJobStarted only when the throttle
 * reports the resource as stale or a run is forced. It then marks the resource synced under
 * resourceAttributes and passes the saved list to any callback. The single-instance key combines
 * unit, client and the slash-formatted date, while the query and the throttle attributes use the
 * ISO date. Each day is therefore fetched and throttled on its own. postEvent forwards each stage
 * as a SyncEvent.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.util.DateFormats;
import javax.inject.Provider;
import events.SyncEvent;
import network.callback.JobPriorities;
import retrofit2.Response;
import app.api.service.OrganisationUnitsApi;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class GetRemoteClientInteractionsJob extends GetRemoteDataAbstractJob<Interaction> {

	@Inject
	OrganisationUnitsApi service;
	@Inject
	Provider manageDependenciesProvider;

	private final int clientId;
	private final int organisationUnitId;
	private final Date date;

	public GetRemoteClientInteractionsJob(int organisationUnitId, int clientId, Date date) {
		super(new Params(JobPriorities.NORMAL).requireNetwork()
				.groupBy("get-remote-client-interactions")
				.singleInstanceBy(String.format(
						"get-remote-client-interactions-%d-%d-%s",
						organisationUnitId,
						clientId,
						TimeAdapter.formatDate(date, DateFormats.slashDate)
				))
				.addTags("interactions")
		);
		this.organisationUnitId = organisationUnitId;
		this.clientId = clientId;
		this.date = date;
	}

	@Override
	public void inject(CarerApplication component) {
		super.inject(component);
		component.getServiceComponent().handleGetRemoteClientInteractionsJob(this);
	}

	@Override
	Provider manageDependenciesProvider() {
		return manageDependenciesProvider;
	}

	@Override
	List onJobStarted() throws Throwable {
		Map<String, Object> queryParam = new HashMap<>();
		queryParam.put("client_id", clientId);
		// Deleted interactions are requested as well as live ones.
		queryParam.put("include_deleted", true);
		queryParam.put("date", TimeAdapter.formatDate(date, DateFormats.isoDate));

		QueryRequest queryBody = new QueryRequest(queryParam);
		Response<InteractionsResponse> response = ApiResponseUtils.executeRequest(service.queryInteractionsUnsorted(organisationUnitId, queryBody));
		List<Interaction> interactions = response.body().getInteractions();

		// The list returned by saveInteractions, not the raw response list, becomes the callback's
		// result in the base class.
		return manageDependencies.saveInteractions(interactions);
	}

	@Override
	void postEvent(int jobStage) {
		eventBus.post(new SyncEvent(jobStage));
	}

	@Override
	public Map<String, String> resourceAttributes() {
		Map<String, String> map = new HashMap<>();
		map.put("organisation_unit", String.valueOf(organisationUnitId));
		map.put("client_id", String.valueOf(clientId));
		// Uses the same ISO format as the query, so the throttle entry matches the day actually
		// fetched.
		map.put("date", TimeAdapter.formatDate(date, DateFormats.isoDate));
		return map;
	}

	@Override
	public String resourceType() {
		return "interaction";
	}
}
