/*
 * Sends an instance type and a list of client ids to the nourish instances API, saves the
 * instances that come back and returns them as the job's result. create must be called before the
 * job runs; it sets the callback, the type and the ids. When no ids were given, the run loads all
 * ids from clientsHelper first and returns an empty list if that still gives none. postEvent posts
 * nothing.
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

import app.analytics.InteractionListener;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.api.service.NourishInstancesApi;
import app.session.di.ApiSyncer;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.NourishInstanceResponse;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public class GetRemoteNourishInstanceJob extends GetRemoteDataAbstractJob<NourishInstance> {

    @Inject
    NourishInstancesApi service;

    @Inject
    RelatedModelLoader clientsHelper;

    @Inject
    InteractionListener analytics;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    /**
     * Sent as instance_type. It is null until create sets it.
     */
    private String type;
    /**
     * Null until create sets it. A null or empty array both trigger the fallback lookup.
     */
    private Integer[] clientIds;

    public GetRemoteNourishInstanceJob() {
        // The fixed single-instance id keeps at most one pending nourish instance job, whatever
        // its type or ids.
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                .groupBy("get-remote-nourish-instances")
                .singleInstanceBy("get-remote-nourish-instances")
                .addTags("nourish-instances"));

    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteNourishInstanceJob(this);
    }

    @Override
    Provider<ApiSyncer> manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public String resourceType() {
        return "nourish_instances";
    }

    @Override
    void postEvent(int runCount) {

    }

    @Override
    public Map<String, String> resourceAttributes() {
        Map<String, String> attributes = new HashMap<>();

        // Arrays.toString gives text such as "[4, 9]", or "null" before create has set the ids.
        attributes.put("client_ids", String.valueOf(Arrays.toString(clientIds)));
        return attributes;
    }

    @Override
    public List<NourishInstance> onJobStarted() throws Throwable {
        // The fallback must run before the check, so an empty request falls through to the loaded
        // ids.
        fetchAllActiveClientsIfEmpty();
        if (noClientIds()) {
            return new ArrayList<>();
        }
        // The map from queryRequest is sent as the request body. body() is null when the server
        // answers with an error status.
        NourishInstanceResponse response = ApiResponseUtils.executeRequest(service.createNourishInstance(queryRequest())).body();

        if (response != null && CollectionUtils.isNotEmpty(response.getNourishInstances())) {
            List<NourishInstance> result = getManageDependencies()
                    .saveInstances(response.getNourishInstances());
            // The saved instances are copied into a new ArrayList before being returned.
            return new ArrayList(result);
        }
        return new ArrayList<>();
    }

    /**
     * When no ids are passed, clientIds becomes an empty array. The run then uses every id from
     * clientsHelper.
     */
    public void create(RemoteDataListCallback callback, String type, Integer ...clientIds) {
        super.setCallback(callback);
        this.type = type;
        this.clientIds = clientIds;
    }

    /**
     * Replaces null or empty ids with the loader's ids. A SQLException is reported to analytics
     * and not rethrown, so the ids stay empty and onJobStarted returns an empty list.
     */
    private void fetchAllActiveClientsIfEmpty() {
        if (noClientIds()) {
            try {
                clientIds = clientsHelper.getModelIdArray();

            } catch (SQLException e) {
                analytics.reportException(e);
            }
        }
    }

    /**
     * Builds a body with two keys: instance_type holds the type string and client_ids holds the
     * Integer array.
     */
    private Map<String, Object> queryRequest() {
        Map<String, Object> body = new HashMap<>();

        body.put("instance_type", type);
        body.put("client_ids", clientIds);
        return body;
    }

    private boolean noClientIds() {
        return clientIds == null || clientIds.length == 0;
    }

}
