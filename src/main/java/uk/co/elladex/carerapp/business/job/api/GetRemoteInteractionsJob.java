/*
 * Queries an organisation unit's interactions, optionally narrowed to given ids, UUIDs or one day,
 * saves them through the manage-dependencies helper and posts a SyncEvent. The filters are read
 * only when the job runs, so setIds, setUUIDs or setInteraction must be called before the job is
 * added to the queue. The single-instance id holds only the unit id, so a dated job and an undated
 * one for the same unit count as the same job.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import app.util.DateFormats;
import app.api.service.OrganisationUnitsApi;
import org.apache.commons.collections4.CollectionUtils;
import events.SyncEvent;
import javax.inject.Provider;

public class GetRemoteInteractionsJob extends GetRemoteDataAbstractJob<Interaction> {
    private List<Integer> ids;
    private ArrayList<String> uuids;
    private int organisationUnitId;
    private Date date;
    @Inject OrganisationUnitsApi service;
    @Inject Provider manageDependenciesProvider;

    /**
     * For example, unit 5 gives the id get-remote-interactions-5 with or without a date.
     */
    public GetRemoteInteractionsJob(int organisationUnitId) {
        super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-interactions")
                .singleInstanceBy(String.format("get-remote-interactions-%d", organisationUnitId))
                .addTags("interactions"));
        this.organisationUnitId = organisationUnitId;
    }

    public GetRemoteInteractionsJob(int organisationUnitId, Date date) {
        this(organisationUnitId);
        this.date = date;
    }

    /**
     * Null or empty lists are left out. With nothing set, the map is empty and the query covers
     * the whole unit.
     */
    private QueryRequest createFilters(){
        Map<String, Object> filters = new HashMap<>();

        if (CollectionUtils.isNotEmpty(ids)) {
            filters.put("ids", ids);
        }
        if(CollectionUtils.isNotEmpty(uuids)) {
            filters.put("uuids", uuids);
        }
        if(date != null) {
            // The same day is sent as both bounds, which limits the query to that one date.
            filters.put("from_date", TimeAdapter.formatDate(date, DateFormats.isoDate));
            filters.put("to_date", TimeAdapter.formatDate(date, DateFormats.isoDate));
        }
        return new QueryRequest(filters);
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setUUIDs(ArrayList<String> uuids) { this.uuids = uuids; }

    /**
     * Interactions with an id above zero are matched by id, others by UUID, and any with neither
     * are dropped. For example, ids 7 and 0 where the second has UUID u give ids [7] and uuids
     * [u]. Both lists replace any that were set earlier.
     */
    public void setInteraction(Interaction... interactions) {
        ArrayList<String> uuids = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (Interaction i : interactions) {
            if(i.getId() > 0) {
                ids.add(i.getId());
            }
            else if(i.getUUID() != null) {
                uuids.add(i.getUUID());
            }
        }
        setIds(ids);
        setUUIDs(uuids);
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetRemoteInteractionsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {

        Response<InteractionsResponse> response = ApiResponseUtils.executeRequest(
                service.queryInteractionsUnsorted(organisationUnitId, createFilters()));
        InteractionsResponse interactionsResponse = response.body();
        List<InteractionApi> interactions = interactionsResponse.getInteractions();
        return manageDependencies.saveInteractions(interactions);
    }

    @Override
    void postEvent(int triggerType) {
        eventBus.post(new SyncEvent(triggerType));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        Map<String, String> attributes = new HashMap<>();

        // The unit is always reported; the date is added only when one was given.
        attributes.put("organisation_unit", String.valueOf(organisationUnitId));

        if (date != null ) {
            attributes.put("date", TimeAdapter.formatDate(date, DateFormats.isoDate));
        }

        return attributes;
    }

    @Override
    public String resourceType() {
        return "interaction";
    }
}
