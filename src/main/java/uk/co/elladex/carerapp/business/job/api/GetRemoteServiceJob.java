/*
 * Fetches one service by id, saves it locally through manageDependencies and then queues a
 * GetRemoteCarerPermissionsJob. The job needs a network connection, runs one at a time within its
 * group and is keyed per service id. No event is posted, and onJobStarted returns null.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.ServiceResponse;
import javax.inject.Provider;
import network.callback.JobPriorities;
import app.api.service.ServicesApi;

public class GetRemoteServiceJob extends GetRemoteDataAbstractJob {

    @Inject ServicesApi serviceService;
    @Inject Provider manageDependenciesProvider;

    private final int serviceId;

    public GetRemoteServiceJob(int serviceId) {
        super(
            new Params(JobPriorities.FETCH_DATA)
                .requireNetwork()
                .groupBy("get-remote-service")
                .singleInstanceBy(String.format("get-remote-service-%d", serviceId))
                .addTags("service")
        );

        this.serviceId = serviceId;
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetRemoteServiceJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        saveService(
            serviceService.getService(serviceId).execute());

        // The permissions job is queued after the save step whether or not a service came back; it
        // is skipped only if the request or the save throws.
        jobManager.addJobInBackground(
            new GetRemoteCarerPermissionsJob());

        return null;
    }

    private void saveService(Response<ServiceResponse> response)
        throws Throwable {

        if (!responsePresent(response)) return;

        if (response.body().getService() != null) {
            // saveServices takes a list, so the single service is wrapped in a one-element list; a
            // response without a service saves nothing.
            final List services = new ArrayList<>();
            services.add(response.body().getService());
            manageDependencies.saveServices(services);
        }
    }

    @Override
    void postEvent(int carerId) { }

    @Override
    public Map<String, String> resourceAttributes() {
        final Map<String, String> attributes = new HashMap<>();
        attributes.put("service", String.valueOf(this.serviceId));
        return attributes;
    }

    @Override
    public String resourceType() {
        return "service";
    }
}
