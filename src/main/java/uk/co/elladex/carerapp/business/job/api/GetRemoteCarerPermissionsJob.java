/*
 * A queued job that fetches the current user's permissions. It stores the readable service ids in
 * the user session, saves the permissions, and then enqueues the provided-interactions job. The
 * request is executed directly on the Retrofit call, not through ApiResponseUtils. The follow-up
 * job is enqueued whether or not a body came back.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import app.api.service.MeApi;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.session.UserSession;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.PermissionsResponse;
import org.apache.commons.collections4.CollectionUtils;

public class GetRemoteCarerPermissionsJob extends GetRemoteDataAbstractJob {
  MeApi service;

  UserSession preferenceHelper;

  Provider manageDependenciesProvider;

  public GetRemoteCarerPermissionsJob() {
    super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-carer-services")
        .singleInstanceBy("get-remote-carer-services"));
  }

  @Override public void inject(CarerApplication application) {
    super.inject(application);
    application.getServiceComponent().handleGetRemoteCarerPermissionsJob(this);
  }

  @Override List onJobStarted() throws Throwable {
    Response<PermissionsResponse> response = service.getPermissions().execute();

    if (response.body() != null) {
      // The session is updated before the permissions are saved, and both steps need a non-null
      // body.
      updateUsersReadableIds(response.body());
      getManageDependencies().saveCarerPermissions(response.body().getPermissions());
    }

    // Queued in the background, so this job does not wait for it; it uses the same group and
    // single-instance key as this job.
    jobManager.addJobInBackground(new GetRemoteAllReadableProvidedInteractionsJob());

    return null;
  }

  @Override Provider manageDependenciesProvider() {
    return manageDependenciesProvider;
  }

  private void updateUsersReadableIds(PermissionsResponse model) {
    // The readable service ids are stored through setClientIds only when non-empty, so an empty or
    // missing list leaves the stored ids unchanged.
    if (CollectionUtils.isNotEmpty(model.getPermissions().getReadableServiceIds())) {
      preferenceHelper.setClientIds(model.getPermissions().getReadableServiceIds());
    }
  }

  @Override
  public Map<String, String> resourceAttributes() {
    return new HashMap<>();
  }

  @Override
  public String resourceType() {
    return "permissions";
  }

  @Override void postEvent(int status) {
    // no op
  }
}
