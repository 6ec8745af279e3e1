/*
 * Fetches service summaries for a client, optionally limited to a date and to a provided or
 * subscribed service, and stores them locally under a filter id. The five constructor values feed
 * three places that must agree: the single-instance key, the choice of API call in buildApiCall,
 * and the composite id passed to replaceServiceSummaries. After the job, postEvent announces a
 * DataRefreshEvent for the carer.
 */
package uk.co.elladex.carerapp.business.job.api;

import com.birbit.android.jobqueue.Params;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.ServiceSummaryResponse;
import uk.co.elladex.carerapp.data.model.helper.CompositeIdBuilder;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import app.util.DateFormats;
import javax.inject.Provider;
import events.DataRefreshEvent;
import network.callback.JobPriorities;
import app.api.service.ServiceSummariesApi;

public class GetRemoteServiceSummariesJob extends GetRemoteDataAbstractJob {

    @Inject ServiceSummariesApi service;
    @Inject Provider manageDependenciesProvider;

    private final int clientId;
    private final Date dateInterval;
    private final int serviceId;
    private final int providedServiceId;
    private final int subscribedServiceId;

    public GetRemoteServiceSummariesJob(
        int clientId, Date dateInterval, int serviceId, int providedServiceId, int subscribedServiceId) {

        super(new Params(JobPriorities.FETCH_DATA)
                  .requireNetwork()
                  .groupBy("get-remote-service-summaries")
                  .singleInstanceBy(createSingleInstanceBy(clientId, serviceId, providedServiceId, subscribedServiceId)
                      + "-" + (dateInterval == null ? "" : String.valueOf(dateInterval.getTime())))
        );

        this.clientId = clientId;
        this.dateInterval = dateInterval;
        this.serviceId = serviceId;
        this.providedServiceId = providedServiceId;
        this.subscribedServiceId = subscribedServiceId;
    }

    private static String createSingleInstanceBy(
        int clientId, int serviceId, int providedServiceId, int subscribedServiceId) {

        return String.format(
            "get-remote-service-summaries-%d-%d-%d-%d", clientId, serviceId, providedServiceId, subscribedServiceId);

    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);
        app.getServiceComponent().handleGetRemoteServiceSummariesJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    List onJobStarted() throws Throwable {
        // The summaries list is read straight from the body of the executed call and handed to
        // replaceServiceSummaries with a composite id built from the same five filter values as
        // the request.
        final List summaries = buildApiCall().execute().body().getServiceSummaries();
        String compositeId = CompositeIdBuilder.buildFilter(
            clientId, this.dateInterval, serviceId, providedServiceId, subscribedServiceId);
        manageDependencies.replaceServiceSummaries(summaries, compositeId);
        return null;
    }

    private Call<ServiceSummaryResponse> buildApiCall() {
        // Zero means not given: provided 0 and subscribed 0 ask at service level, provided 6 with
        // subscribed 0 asks at provided-service level, and any non-zero subscribed id uses the
        // full call even when providedServiceId is 0.
        if (providedServiceId == 0 && subscribedServiceId == 0) {
            return service.getServiceSummariesForService(clientId, dateInterval, serviceId);
        } else if (subscribedServiceId == 0) {
            return service.getServiceSummariesForProvidedService(clientId, dateInterval, serviceId, providedServiceId);
        } else {
            return service.getServiceSummaries(clientId, dateInterval, serviceId, providedServiceId, subscribedServiceId);
        }
    }

    @Override
    void postEvent(int carerId) {
        // getLastUpdateTime comes from the base job and is sent along with the carer id.
        eventBus.post(new DataRefreshEvent(carerId, getLastUpdateTime()));
    }

    @Override
    public Map<String, String> resourceAttributes() {
        final Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("client_id", String.valueOf(this.clientId));
        // The date is formatted with DateFormats.isoDate and added only when set; the ids are
        // always reported, zeros included.
        if (dateInterval != null) {
            attributes.put("date_interval", TimeAdapter.formatDate(this.dateInterval, DateFormats.isoDate));
        }
        attributes.put("service_id", String.valueOf(this.serviceId));
        attributes.put("provided_service_id", String.valueOf(this.providedServiceId));
        attributes.put("subscribed_service_id", String.valueOf(this.subscribedServiceId));
        return attributes;
    }

    @Override
    public String resourceType() {
        return "service_summary";
    }
}
