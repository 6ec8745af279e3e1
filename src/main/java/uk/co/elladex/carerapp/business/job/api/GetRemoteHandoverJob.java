/*
 * Queries an organisation unit's handover interactions for one time window, saves them through the
 * manage-dependencies helper and posts a HandoverEvent when done. The window comes from one of
 * three constructor inputs: a number of hours back from now, a date range, or a single picked
 * date. The job runs at high priority. Its single-instance id includes every constructor argument,
 * so only a job asking for the same unit and window counts as a duplicate.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import androidx.core.util.Pair;

import retrofit2.Response;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import app.util.DateFormats;
import app.api.service.OrganisationUnitsApi;
import events.HandoverEvent;
import javax.inject.Provider;

public class GetRemoteHandoverJob extends GetRemoteDataAbstractJob<Interaction> {
    private final int since;
    private final Date datePicked;
    private int organisationUnitId;
    private Pair dateRange;
    @Inject OrganisationUnitsApi service;
    @Inject Provider manageDependenciesProvider;

    public GetRemoteHandoverJob(Pair dateRange, int organisationUnitId, int since, Date date) {
        // For example, unit 12, since 24, no date and no range give the id
        // get-remote-handover-12-24-null-null, because String.format prints null as "null".
        super(new Params(JobPriorities.HIGH).requireNetwork().groupBy("get-remote-handover")
                .singleInstanceBy(String.format("get-remote-handover-%d-%d-%s-%s", organisationUnitId, since, date, dateRange))
                .addTags("handover"));
        this.dateRange = dateRange;
        this.organisationUnitId = organisationUnitId;
        this.since = since;
        this.datePicked = date;
    }

    /**
     * Chooses the window by precedence: a since value above zero wins, then the range, then the
     * picked date. The handover filter is set to true in every case.
     */
    private QueryRequest createFilters(){
        Map<String, Object> filters = new HashMap<>();
        filters.put("handover", true);
        if(since > 0) {
            // since counts hours, so 24 gives from = now minus 24 hours and to = now.
            Date from = TimeAdapter.subtractFromDate(TimeAdapter.now(), since, TimeAdapter.chronounit.HOURS);
            Date to = TimeAdapter.now();
            filters.put("from_time", TimeAdapter.formatAs(from, DateFormats.isoDateTimeZone));
            filters.put("to_time", TimeAdapter.formatAs(to, DateFormats.isoDateTimeZone));
        }else if(dateRange != null){
            // end of the last day: 23:59 after its start
            Date to = TimeAdapter.addToDate((Date) dateRange.second, 23 * 3600 + 59 *60, TimeAdapter.chronounit.SECONDS);
            filters.put("from_time", TimeAdapter.formatAs((Date) dateRange.first, DateFormats.isoDateTimeZone));
            filters.put("to_time", TimeAdapter.formatAs(to, DateFormats.isoDateTimeZone));
       }else{
            // Only the date part of datePicked is sent, as a single-day filter.
            filters.put("date", TimeAdapter.formatDate(datePicked, DateFormats.isoDate));
        }
        return new QueryRequest(filters);
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetRemoteHandoverJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        Response<InteractionsResponse> response = service.
                queryInteractionsSorted(organisationUnitId, createFilters(), "-time").execute();
        InteractionsResponse interactionsResponse = response.body();
        // A missing body or missing interaction list returns null, and nothing is saved.
        if(interactionsResponse != null && interactionsResponse.getInteractions() != null) {
            return manageDependencies.saveInteractions(interactionsResponse.getInteractions());
        }
        return null;
    }

    @Override
    void postEvent(int triggerType) {
        eventBus.post(new HandoverEvent(triggerType));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        Map<String, String> attributes = new HashMap<>();
        // These checks run in a different order from createFilters: a range is reported before
        // since. When nothing is set, today's date is reported as to_date.
        if (dateRange != null) {
            attributes.put("to_date", TimeAdapter.formatDate((Date) dateRange.second, DateFormats.isoDate));
        }else if (since > 0){
            attributes.put("since", String.valueOf(since));
        }else if (datePicked != null ) {
            attributes.put("from_date", TimeAdapter.formatDate(datePicked, DateFormats.isoDate));
        }else {
            Date date = TimeAdapter.today();
            attributes.put("to_date", TimeAdapter.formatDate(date, DateFormats.isoDate));
        }

        return attributes;
    }

    @Override
    public String resourceType() {
        return "handover";
    }
}
