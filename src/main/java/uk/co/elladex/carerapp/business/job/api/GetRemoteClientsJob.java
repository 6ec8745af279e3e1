/*
 * Syncs the clients of one organisation unit in two requests: first the client-to-unit links, then
 * the person records for the ids those links name. Persons are saved before links, and the links'
 * save result is what the base job passes to any callback. If the first response has no body or no
 * link list, nothing is saved and null is returned. The base job turns that null into an empty
 * list for the callback and still marks the resource synced. Stage events go out as clients
 * events.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import javax.inject.Provider;
import events.ClientsEvent;
import network.callback.JobPriorities;
import app.api.service.OrganisationUnitsApi;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.ClientOrganisationUnitApi;
import uk.co.elladex.carerapp.data.api.model.OrganisationUnitStatesApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ClientOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.api.model.response.ClientsResponse;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;

public class GetRemoteClientsJob extends GetRemoteDataAbstractJob<PersonOrganisationUnit> {

	@Inject
	OrganisationUnitsApi service;
	@Inject
	Provider manageDependenciesProvider;

	private final int organisationUnitId;

	public GetRemoteClientsJob(int organisationUnitId) {
		super(new Params(JobPriorities.NORMAL).requireNetwork().groupBy("get-remote-clients")
				.singleInstanceBy(String.format("get-remote-clients-%d", organisationUnitId)).addTags("clients"));
		this.organisationUnitId = organisationUnitId;
	}

	@Override
	public void inject(CarerApplication component) {
		super.inject(component);
		component.getServiceComponent().handleGetRemoteClientsJob(this);
	}

	@Override
	List onJobStarted() throws Throwable {
		// Goes through ApiResponseUtils, so an error status throws its exception (a refused sign-in
		// logs out) instead of marking the clients synced with nothing fetched.
		retrofit2.Response<ClientOrganisationUnitResponse> clientOrgUnitFetchResponse1 = ApiResponseUtils.executeRequestWithSignal(service.getClientOrganisationUnits(organisationUnitId), appSignalHelper);

		// responsePresent also requires a 2xx status.
		if (responsePresent(clientOrgUnitFetchResponse1) && clientOrgUnitFetchResponse1.body().getClientOrganisationUnits() != null) {
			List<ClientOrganisationUnitApi> clientOrgList = clientOrgUnitFetchResponse1.body().getClientOrganisationUnits();
			// The query carries every person id from the links. For example, links for persons 4
			// and 9 send ids [4, 9].
			Call<ClientsResponse> clientsResponseCall = service.queryClients(
					organisationUnitId,
					true,
					buildQuery(clientOrgList)
			);
			// Executed directly rather than through ApiResponseUtils, so an HTTP error status
			// returns a response instead of throwing. saveClients then skips that response because
			// responsePresent is false.
			retrofit2.Response<ClientsResponse> clientFetchResponse = clientsResponseCall.execute();

			saveClients(clientFetchResponse);

			return manageDependencies.saveClientOrgUnits(clientOrgList);
		}

		return null;
	}

	@Override
	Provider manageDependenciesProvider() {
		return manageDependenciesProvider;
	}

	@Override
	void postEvent(int jobStage) {
		eventBus.post(new ClientsEvent(jobStage));
	}

	@Override
	public Map<String, String> resourceAttributes() {
		Map<String, String> map = new HashMap<>();
		map.put("organisation_unit", String.valueOf(organisationUnitId));
		return map;
	}

	@Override
	public String resourceType() {
		return "client";
	}

	/**
	 * Builds a body whose ids entry holds the person ids. An empty link list gives an empty id
	 * list.
	 */
	private QueryRequest buildQuery(List<ClientOrganisationUnitApi> clientOrgList) {
		Map<String, Object> queryParam = new HashMap<>();
		ArrayList<Integer> personIds = mapIds(clientOrgList);
		queryParam.put("ids", personIds);
		return new QueryRequest(queryParam);
	}

	private ArrayList<Integer> mapIds(List<ClientOrganisationUnitApi> clientOrgList) {
		ArrayList<Integer> ids = new ArrayList<>();
		// Each link is read as an OrganisationUnitStatesApi for getPersonId. Ids keep link order,
		// and duplicates are kept.
		for (OrganisationUnitStatesApi clientOrg : clientOrgList) {
			ids.add(clientOrg.getPersonId());
		}
		return ids;
	}

	private void saveClients(Response<ClientsResponse> clientFetchResponse) throws Throwable {
		// Persons are saved only for a successful response that has a non-null client list.
		if (responsePresent(clientFetchResponse) && clientFetchResponse.body().getClients() != null) {
			manageDependencies.savePersons(clientFetchResponse.body().getClients());
		}
	}
}
