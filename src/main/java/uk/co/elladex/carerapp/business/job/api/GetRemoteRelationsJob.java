/*
 * Fetches relations for a set of client ids from the remote API, saves them through
 * manageDependencies and returns the saved models. The ids are not passed in: onJobStarted loads
 * them from clientsHelper when none are held and keeps them on the instance, so a later run of the
 * same instance reuses them. When no ids can be found it returns an empty list without sending a
 * request. When the response has no relations it returns an empty list without saving.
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
import uk.co.elladex.carerapp.data.api.model.response.RelationsResponse;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;
import app.analytics.AnalyticsTracker;
import javax.inject.Provider;
import network.callback.JobPriorities;
import app.api.service.ClientRelationsApi;
import org.apache.commons.collections4.CollectionUtils;

public class GetRemoteRelationsJob extends GetRemoteDataAbstractJob<Relation> {

    @Inject ClientRelationsApi service;
    @Inject RelatedModelLoader clientsHelper;
    @Inject AnalyticsTracker analytics;
    @Inject Provider manageDependenciesProvider;

    private Integer[] clientIds;

    public GetRemoteRelationsJob() {
        // The constant single-instance key means the queue treats every instance of this job as
        // the same one, whatever clients it ends up covering.
        super(
            new Params(JobPriorities.FETCH_DATA)
                .requireNetwork()
                .groupBy("get-remote-relations")
                .singleInstanceBy("get-remote-relations")
                .addTags("relations")
        );
    }

    private void getClientIds() {
        if (noClientIds()) {
            // A SQLException is recorded with analytics and swallowed, leaving clientIds null or
            // empty, so onJobStarted returns an empty list instead of failing.
            try {
                clientIds = clientsHelper.getModelIdArray();
            } catch (SQLException exception) {
                analytics.recordException(exception);
            }
        }
    }

    private boolean noClientIds() {
        return clientIds == null || clientIds.length == 0;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetRemoteRelationsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public List<Relation> onJobStarted() throws Throwable {

        getClientIds();
        if (noClientIds()) {
            return new ArrayList<>();
        }
        Response<RelationsResponse> response =
            ApiResponseUtils.executeRequestWithSignal(
                service.queryClientRelations(true, clientIds),
                appSignalHelper);

        RelationsResponse relationsResponse = response.body();
        // CollectionUtils.isNotEmpty is false for both a null and an empty list, so only a body
        // with at least one relation reaches the save.
        if (relationsResponse != null && CollectionUtils.isNotEmpty(relationsResponse.getRelations())) {
            List<Relation> models = getManageDependencies().saveSkinConditionsBatch(relationsResponse.getRelations());
            return new ArrayList<>(models);
        }
        return new ArrayList<>();
    }

    @Override
    void postEvent(int carerId) { }

    @Override
    public Map<String, String> resourceAttributes() {
        final Map<String, String> attributes = new HashMap<>();
        // Arrays.toString gives "[4, 9]" for ids 4 and 9, and "null" before the ids have been
        // loaded.
        attributes.put("client_ids", String.valueOf(Arrays.toString(clientIds)));
        return attributes;
    }

    @Override
    public String resourceType() {
        return "relations";
    }
}
