/*
 * Fetches the current person's preferences and stores them in the user session's state. The person
 * id comes from the session on each run, so a person must be in the session before the job runs.
 * Nothing is stored when the reply has no body or no preferences. The run returns null, and
 * postEvent posts nothing.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import app.session.UserSession;
import javax.inject.Provider;
import app.api.service.PeopleApi;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.PersonPreferencesResponse;

public class GetRemotePersonPreferencesJob extends GetRemoteDataAbstractJob {

    @Inject
    PeopleApi service;

    @Inject
    UserSession preferenceHelper;

    @Inject
    AppSignalHelper appSignalHelper;

    /**
     * Filled from the session's person at the start of each run.
     */
    private int personId;

    public GetRemotePersonPreferencesJob() {
        // A fixed single-instance id keeps at most one pending preferences fetch.
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                .groupBy("get-remote-person-preferences")
                .singleInstanceBy("get-remote-person-preferences")
                .addTags("get-remote-person-preferences"));
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemotePersonPreferencesJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return null;
    }

    @Override
    public String resourceType() {
        return "person_preferences";
    }

    @Override
    public Map<String, String> resourceAttributes() {
        // No attributes, because the person id is taken from the session during the run.
        return new HashMap<>();
    }

    @Override
    void postEvent(int runCount) {

    }

    @Override
    public List onJobStarted() throws Throwable {
        // Read fresh each run, so a change of person in the session is picked up by the next run.
        personId = preferenceHelper.getPerson().getId();
        Response<PersonPreferencesResponse> rawResponse = ApiResponseUtils.executeRequestWithSignal(service.getPersonPreferences(personId), appSignalHelper);

        // Both the body and the preferences must be present. Otherwise the stored preferences stay
        // unchanged.
        if (rawResponse.body() != null && rawResponse.body().getPersonPreferences() != null) {
            preferenceHelper.getSessionState().setPersonPreferences(rawResponse.body().getPersonPreferences());
        }

        // Returns null rather than a list; the preferences are kept only in the session state.
        return null;
    }


}
