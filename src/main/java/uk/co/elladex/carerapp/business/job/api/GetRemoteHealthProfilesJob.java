/*
 * Fetches health profiles for every stored person and saves them through the mapper into the
 * health profile table. It extends the job queue's Job directly, so it has no result list: it runs
 * the request, saves any profiles and posts a HealthProfileEvent. A thrown error is never retried
 * and onCancel does nothing, so a failed run ends without posting the event.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.request.HealthProfilesRequest;
import uk.co.elladex.carerapp.data.api.model.response.HealthProfilesResponse;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import app.mapper.HealthProfileMapper;
import app.api.service.HealthProfilesApi;
import org.apache.commons.collections4.CollectionUtils;
import events.HealthProfileEvent;
import de.greenrobot.event.EventBus;

public class GetRemoteHealthProfilesJob extends Job {
    @Inject HealthProfilesApi service;
    @Inject PersonQuery clientCollection;
    @Inject HealthProfileQuery healthProfileCollection;
    @Inject HealthProfileMapper mapper;
    @Inject EventBus eventBus;

    public GetRemoteHealthProfilesJob() {
        super(new Params(JobPriorities.DEFAULT).requireNetwork().groupBy("get-remote-health-profiles")
                .singleInstanceBy("get-remote-health-profiles"));
    }

    /**
     * Reads every stored person, so the request covers all of them. An empty table gives an empty
     * id list, which is still sent.
     */
    private List<Integer> getClientIds() throws SQLException {
        List<Integer> ids = new ArrayList<>();
        Collection<Person> clients = clientCollection.all();
        for (Person person : clients) {
            ids.add(person.getId());
        }
        return ids;
    }

    public void inject(CarerApplication application) {
        application.getServiceComponent().handleGetRemoteHealthProfilesJob(this);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Response<HealthProfilesResponse> response = service.queryHealthProfiles(
                new HealthProfilesRequest(getClientIds())).execute();
        // Saving is skipped when the body is null or has no profiles, which leaves the stored
        // profiles untouched.
        if(response.body() != null && !CollectionUtils.isEmpty(response.body().getHealthProfiles())) {
            List newHealthProfileResponses = response.body().getHealthProfiles();
            healthProfileCollection.save(mapper.map(newHealthProfileResponses), false);
        }
        // The event is posted whether or not anything was saved, as long as no exception came
        // first.
        eventBus.post(new HealthProfileEvent(2, -1));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        return new RetryConstraint(false);
    }

    @Override
    protected void onCancel(int i, Throwable throwable) {

    }
}
