/*
 * Fetches skin conditions for a set of client ids, saves them through manageDependencies and
 * returns the saved models. Callers can supply the ids and a list callback through create. When no
 * ids are held, onJobStarted loads them from clientsHelper before asking the API, and returns an
 * empty list if there are still none. A body with no conditions also yields an empty list without
 * saving.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.SkinConditionsResponse;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;
import app.analytics.AnalyticsTracker;
import javax.inject.Provider;
import network.callback.JobPriorities;
import app.api.service.SkinConditionsApi;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import org.apache.commons.collections4.CollectionUtils;

public class GetRemoteSkinConditionsJob extends GetRemoteDataAbstractJob<SkinCondition> {

    @Inject SkinConditionsApi service;
    @Inject RelatedModelLoader clientsHelper;
    @Inject AnalyticsTracker analytics;
    @Inject AppSignalHelper appSignalHelper;
    @Inject Provider manageDependenciesProvider;

    private Integer[] clientIds;

    public GetRemoteSkinConditionsJob() {
        super(
            new Params(JobPriorities.FETCH_DATA)
                .requireNetwork()
                .groupBy("get-remote-skin-conditions")
                .singleInstanceBy("get-remote-skin-conditions")
                .addTags("skin-conditions")
        );
    }

    /**
     * Sets the callback and ids on a job built with the no-argument constructor; calling it with
     * no ids gives an empty array, which onJobStarted treats like null and replaces with the ids
     * from clientsHelper.
     */
    public void create(RemoteDataListCallback callback, Integer... clientIds) {
        super.setCallback(callback);
        this.clientIds = clientIds;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetRemoteSkinConditionsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return this.manageDependenciesProvider;
    }

    @Override
    public List<SkinCondition> onJobStarted() throws Throwable {
        fetchAllActiveClientsIfEmpty();
        if (noClientIds()) {
            return new ArrayList<>();
        }
        final Response<SkinConditionsResponse> response =
            ApiResponseUtils.executeRequestWithSignal(
                service.getSkinConditions(clientIds),
                appSignalHelper);

        SkinConditionsResponse conditionsResponse = response.body();
        // Both a null body and a null or empty list skip the save.
        if (conditionsResponse != null && CollectionUtils.isNotEmpty(conditionsResponse.getSkinConditions())) {
            List<SkinCondition> models = getManageDependencies().saveSkinConditions(conditionsResponse.getSkinConditions());
            return new ArrayList<>(models);
        }
        return new ArrayList<>();

    }

    @Override
    void postEvent(int carerId) {
    }

    @Override
    public Map<String, String> resourceAttributes() {
        final Map<String, String> attributes = new HashMap<>();
        // Reports the ids held at the time of the call; after the fallback in onJobStarted, those
        // are the ids loaded from clientsHelper.
        attributes.put("client_ids", String.valueOf(Arrays.toString(clientIds)));
        return attributes;
    }

    @Override
    public String resourceType() {
        return "skin_conditions";
    }

    private void fetchAllActiveClientsIfEmpty() {
        if (noClientIds()) {
            try {
                // On SQLException the error is recorded with analytics and the ids stay null or
                // empty, so the job returns an empty list.
                clientIds = clientsHelper.getModelIdArray();
            } catch (SQLException exception) {
                analytics.recordException(exception);
            }
        }
    }

    private boolean noClientIds() {
        return clientIds == null || clientIds.length == 0;
    }
}
