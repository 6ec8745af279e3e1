/*
 * Downloads the feature flags for the session's current organisation unit, stores the flag map in
 * the session and then calls apply on the injected FeatureFlags. A missing unit is recorded to
 * analytics instead of failing the job. onJobStarted returns null on every path, because the flags
 * are kept in the session rather than in a result list. Completion is posted as a
 * FeatureFlagsRefreshEvent.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;
import app.analytics.AnalyticsTracker;
import de.greenrobot.event.EventBus;
import app.api.service.FeatureToggleApi;
import app.config2.FeatureFlags;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.FeatureFlagResponse;
import app.events.FeatureFlagsRefreshEvent;
import javax.inject.Provider;

public class GetRemoteFeatureFlagsJob extends GetRemoteDataAbstractJob<FeatureFlags> {

    @Inject AnalyticsTracker analytics;
    @Inject EventBus eventBus;
    @Inject FeatureToggleApi featureFlagService;
    @Inject Session session;
    @Inject FeatureFlags featureFlags;
    @Inject Provider manageDependenciesProvider;

    public GetRemoteFeatureFlagsJob() {
        super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-feature-flags")
                .singleInstanceBy(String.format("get-remote-features"))
                .addTags("features"));
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetRemoteFeatureFlagsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public List onJobStarted() throws Throwable {
        // With no unit there is no id to send, so no request is made.
        if (session.getOrganisationUnit() == null) {
            analytics.recordException(new Exception("No org unit set for user"));
            return null;
        }
        int orgUnitId = session.getOrganisationUnit().getId();
        Response<FeatureFlagResponse> response = ApiResponseUtils.executeRequestWithSignal(featureFlagService.getFeatureFlag(orgUnitId), appSignalHelper);
        HashMap<String, Boolean> flagMap = response.body().getFeatureFlags();
        // The map is stored before apply runs, so apply is called only after the session holds the
        // new flags.
        session.setFeatureFlags(flagMap);
        featureFlags.apply();
        return null;
    }

    @Override
    public String resourceType() {
        return "feature_flags";
    }

    @Override
    void postEvent(int triggerType) {
        eventBus.post(new FeatureFlagsRefreshEvent(triggerType));
    }


    @Override
    public Map<String, String> resourceAttributes() {
        return new HashMap<>();
    }

}
