/*
 * Fetches needs for a set of client ids in the current organisation unit and saves them through an
 * ApiSyncer taken from its provider. When no ids have been set, onJobStarted falls back to the id
 * array from clientsHelper, and if that is empty too it makes no request. setClientIds and
 * setIncludeArchived must be called before the job runs for their values to be used. Each run
 * returns an empty list.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import events.NeedsFetchedEvent;
import network.callback.JobPriorities;
import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;
import app.session.di.ApiSyncer;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.NeedApi;
import uk.co.elladex.carerapp.data.api.model.response.NeedsResponse;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public class GetRemoteNeedsJob extends GetRemoteDataAbstractJob<NeedApi> {

    @Inject
    OrganisationUnitsApi service;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    @Inject
    Session session;

    @Inject
    RelatedModelLoader clientsHelper;

    /**
     * Starts as an empty array, so a job with no setClientIds call takes the fallback path. A null
     * array counts as empty as well.
     */
    private Integer[] clientIds = {};
    /**
     * Sent to queryNeeds as given. It stays false unless setIncludeArchived(true) is called.
     */
    private boolean includeArchived;

    public GetRemoteNeedsJob() {
        // The single-instance id "get-remote-need" differs from the group name "get-remote-needs".
        // Only one needs fetch can be pending at a time, whatever client ids it holds.
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                .groupBy("get-remote-needs")
                .singleInstanceBy("get-remote-need")
                .addTags("needs"));
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteNeedsJob(this);
    }

    @Override
    Provider<ApiSyncer> manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public String resourceType() {
        return "need";
    }

    @Override
    void postEvent(int runCount) {
        eventBus.post(new NeedsFetchedEvent(runCount, getLastUpdateTime()));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        Map<String, String> attributes = new HashMap<>();

        // Arrays.toString turns the ids into text such as "[3, 7]". Before the fallback has filled
        // them, the value is "[]".
        attributes.put("client_id", Arrays.toString(clientIds));
        return attributes;
    }

    @Override
    public List onJobStarted() throws Throwable {
        // The first check fills the ids from the loader. The second check stops the run without a
        // request when the loader also returns nothing.
        if (noClientIds()) {
            clientIds = clientsHelper.getModelIdArray();
        }
        if (noClientIds()) {
            return  new ArrayList();
        }
        // The request is scoped to the current organisation unit's id.
        Response<NeedsResponse> response = ApiResponseUtils.executeRequestWithSignal(service.queryNeeds(session.getCurrentOrganisationUnit().getId(), clientIds, includeArchived), appSignalHelper);
        // Saving happens only on a success status with a non-empty needs list. Any other reply
        // leaves the stored needs unchanged.
        if (response.isSuccessful() && CollectionUtils.isNotEmpty(response.body().getNeeds())) {
            // Gets an ApiSyncer from the provider at this point instead of using a stored
            // instance.
            manageDependenciesProvider()
                    .get()
                    .saveNeeds(response.body().getNeeds());
        }
        return new ArrayList();
    }

    private boolean noClientIds() {
        return clientIds == null || clientIds.length == 0;
    }

    public void setIncludeArchived(boolean includeArchived) {
        this.includeArchived = includeArchived;
    }

    /**
     * Because this is varargs, setClientIds() with no arguments stores an empty array, which
     * onJobStarted treats as unset.
     */
    public void setClientIds(Integer ...clientIds) {
        this.clientIds = clientIds;
    }
}
