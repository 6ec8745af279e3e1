/*
 * Fetches the client types of the organisation that owns the session's current unit, and saves
 * them as a list. One instance exists at a time under a fixed key. resourceAttributes is empty, so
 * the throttle keeps a single client-type entry whatever the organisation. No stage events are
 * posted, and any callback always receives an empty list.
 */
package uk.co.elladex.carerapp.business.job.api;

import org.apache.commons.collections4.CollectionUtils;
import app.util.Session;
import javax.inject.Provider;
import network.callback.JobPriorities;
import app.api.service.OrganisationsApi2;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.ClientTypesResponse;
import uk.co.elladex.carerapp.data.model.ClientType;

public class GetRemoteClientTypesJob extends GetRemoteDataAbstractJob<ClientType> {

	@Inject
	OrganisationsApi2 service;
	@Inject
	Provider manageDependenciesProvider;
	@Inject
	Session session;

	public GetRemoteClientTypesJob() {
		super(new Params(JobPriorities.NORMAL).requireNetwork().groupBy("get-remote-client-types").singleInstanceBy("get-remote-client-types").addTags("client-types"));
	}

	@Override
	public void inject(CarerApplication component) {
		super.inject(component);
		component.getServiceComponent().handleGetRemoteClientTypesJob(this);
	}

	@Override
	Provider manageDependenciesProvider() {
		return manageDependenciesProvider;
	}

	@Override
	void postEvent(int jobStage) {
		//Noop
	}

	@Override
	public List onJobStarted() throws Throwable {
		// Requires a session with an organisation unit, since the organisation id is taken from it
		// rather than from the constructor.
		int organisationId = session.getOrganisationUnit().getOrganisationId();
		Response<ClientTypesResponse> response = ApiResponseUtils.executeRequestWithSignal(service.getClientTypes(organisationId), appSignalHelper);
		ClientTypesResponse organisationUnitResponse = response.body();

		if (organisationUnitResponse != null && CollectionUtils.isNotEmpty(organisationUnitResponse.getClientTypes())) {
			// Saved only when the body holds at least one type, so a missing or empty answer saves
			// nothing.
			getManageDependencies().saveInstanceList(organisationUnitResponse.getClientTypes());
		}

		// Not the saved types. The base job still marks client types synced after this returns.
		return new ArrayList();
	}

	@Override
	public Map<String, String> resourceAttributes() {
		return new HashMap<>();
	}

	@Override
	public String resourceType() {
		return "client_type";
	}
}
