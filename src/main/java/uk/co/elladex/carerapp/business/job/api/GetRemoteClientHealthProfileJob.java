/*
 * Downloads a client's health profile, saves it through the health profile collection, and then
 * posts a health profile event. It extends the queue's Job directly, so it bypasses the shared
 * sync throttle and calls the server every time it runs. Failures are never retried. Because
 * onCancel does nothing, no event is posted after an error.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import events.HealthProfileEvent;
import network.callback.JobPriorities;
import app.mapper.HealthProfileMapper;
import app.api.service.ClientApi;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.HealthProfileApi;
import uk.co.elladex.carerapp.data.api.model.response.HealthProfileResponse;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;

public class GetRemoteClientHealthProfileJob extends Job {

	@Inject
	HealthProfileQuery healthProfileCollection;
	@Inject
	ClientApi service;
	@Inject
	EventBus eventBus;
	@Inject
	HealthProfileMapper mapper;

	private final int clientId;

	public GetRemoteClientHealthProfileJob(int clientId) {
		super(new Params(JobPriorities.NORMAL).requireNetwork()
				.groupBy("get-remote-health-profile").singleInstanceBy(String.format("get-remote-health-profile-%d", clientId)).addTags("health_profile"));
		this.clientId = clientId;
	}

	@Override
	public void onAdded() {

	}

	@Override
	public void onRun() throws Throwable {
		retrofit2.Response<HealthProfileResponse> response = ApiResponseUtils.executeRequest(service.getHealthProfile(clientId));

		if (response.body() != null && response.body().getHealthProfile() != null) {
			HealthProfileApi healthProfileApi = response.body().getHealthProfile();
			// The client id is set on the API model before mapping, so the saved profile belongs
			// to the requested client.
			healthProfileApi.setClientId(clientId);
			healthProfileCollection.save(mapper.toHealthProfile(healthProfileApi), false);
		}
		// Posted whether or not a profile came back. It uses stage 2, the same number the shared
		// base job uses for its finished event.
		eventBus.post(new HealthProfileEvent(2, clientId));
	}

	public void inject(CarerApplication component) {
		component.getServiceComponent().handleGetRemoteClientHealthProfileJob(this);
	}

	@Override
	protected void onCancel(int cancelReason, Throwable throwable) {

	}

	@Override
	protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		return new RetryConstraint(false);
	}
}
