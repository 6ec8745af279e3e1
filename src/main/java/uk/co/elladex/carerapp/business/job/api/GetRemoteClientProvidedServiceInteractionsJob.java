/*
 * Looks up a client's interactions for one provided service within five hours either side of the
 * current time, saves any it finds, and hands them to the callback. Unlike the throttled jobs it
 * extends Job directly and does not require network in its params. Instead it checks the session's
 * organisation unit and connectivity itself at run time. Every path ends in a callback: the
 * interactions when some came back, otherwise an empty list, including when the job is cancelled.
 * Any throwable is retried until the retry limit of 3 is reached.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;
import javax.inject.Provider;
import app.session.di.ApiSyncer;
import network.callback.JobPriorities;
import app.api.service.OrganisationUnitsApi;
import org.apache.commons.collections4.CollectionUtils;
import app.forms.NetworkUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import app.util.DateFormats;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class GetRemoteClientProvidedServiceInteractionsJob extends Job {

	@Inject
	OrganisationUnitsApi service;
	@Inject
	Provider manageDependenciesProvider;
	@Inject
	Session session;
	@Inject
	NetworkUtils networkUtils;


	private final int clientId;
	private final int providedServiceId;
	/**
	 * Must be non-null, because every path invokes it without a check.
	 */
	private final RemoteDataListCallback callback;

	public GetRemoteClientProvidedServiceInteractionsJob(final int providedServiceId, final int clientId, RemoteDataListCallback callback) {
		// HIGH priority and no requireNetwork, so the job runs even while offline and answers with
		// an empty list instead of waiting for a connection.
		super(new Params(JobPriorities.HIGH).groupBy("get-remote-client-interactions-for-nfc")
				.singleInstanceBy(String.format("get-remote-client-interactions-%d-%d", providedServiceId, clientId)).addTags("interactions")
		);
		this.providedServiceId = providedServiceId;
		this.clientId = clientId;
		this.callback = callback;
	}

	private void returnEmpty() {
		callback.onResult(new ArrayList<>());
	}

	public void inject(CarerApplication component) {
		component.getServiceComponent().handleGetRemoteClientProvidedServiceInteractionsJob(this);
	}

	@Override
	protected void onCancel(int cancelReason, Throwable throwable) {
		// Cancellation, including when the retry limit is used up, still answers the caller, with
		// an empty list.
		returnEmpty();
	}

	@Override
	public void onAdded() {

	}

	@Override
	public void onRun() throws Throwable {
		// The unit is needed because its id is read from the session for the request. When
		// offline, the caller gets an empty list straight away.
		if (session.getOrganisationUnit() != null && networkUtils.isConnected()) {

			Map<String, Object> queryParam = new HashMap<>();
			queryParam.put("client_id", clientId);
			queryParam.put("include_deleted", true);
			queryParam.put("provided_service_id", providedServiceId);

			// Interactions from five hours before to five hours after now
			queryParam.put("from_time", TimeAdapter.formatAs(TimeAdapter.subtractFromDate(TimeAdapter.now(), 5, TimeAdapter.chronounit.HOURS), DateFormats.isoDateTimeZone));
			// For example, run at 14:00 the window sent is 09:00 to 19:00, formatted with its time
			// zone.
			queryParam.put("to_time", TimeAdapter.formatAs(TimeAdapter.addToDate(TimeAdapter.now(), 5, TimeAdapter.chronounit.HOURS), DateFormats.isoDateTimeZone));

			QueryRequest queryBody = new QueryRequest(queryParam);
			Response<InteractionsResponse> response = ApiResponseUtils.executeRequest(service.queryInteractionsUnsorted(session.getOrganisationUnit().getId(), queryBody));

			// A missing body or empty list saves nothing and is reported as an empty list.
			if (response.body() != null && CollectionUtils.isNotEmpty(response.body().getInteractions())) {
				List<Interaction> interactions = response.body().getInteractions();

				((ApiSyncer) manageDependenciesProvider.get()).saveInteractions(interactions);

				// The caller receives the list as fetched, after it has been saved.
				callback.onResult(interactions);
			} else {
				returnEmpty();
			}
		} else {
			returnEmpty();
		}
	}

	@Override
	protected int getRetryLimit() {
		return 3;
	}

	@Override
	protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		// Every throwable is retried, whatever its type, until getRetryLimit stops it.
		return RetryConstraint.RETRY;
	}
}
