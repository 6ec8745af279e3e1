/*
 * Loads the service summaries whose composite id matches a filter built from organisation unit,
 * date, client, service and provided service. They are ordered on orderField with the flag true
 * and passed to onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.util.Date;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.ServiceSummaryQuery;
import uk.co.elladex.carerapp.data.model.helper.CompositeIdBuilder;

public class GetLocalServiceSummariesJob extends GetLocalDataAbstractJob {

    @Inject
    ServiceSummaryQuery serviceSummaryCollection;

    private final String compositeId;

    public GetLocalServiceSummariesJob(
            String id, int organisationUnitId, Date date, int clientId, int serviceId, int providedServiceId
    ) {

        // The single-instance key leaves out the date, so a request differing only by date is not
        // queued while another waits. No tags are added.
        super(id, new Params(JobPriorities.LOCAL_DATA)
                .groupBy("db-service-summaries")
                .singleInstanceBy(createSingleInstanceBy(organisationUnitId, clientId, serviceId, providedServiceId)));

        // The filter is built once at construction, so the date is captured at that point.
        this.compositeId = CompositeIdBuilder.buildFilter(organisationUnitId, date, clientId, serviceId, providedServiceId);
    }

    /**
     * Unit 1, client 2, service 3 and provided service 4 give "db-service-summaries-1-2-3-4".
     */
    private static String createSingleInstanceBy(int organisationUnitId, int clientId, int serviceId, int providedServiceId) {
        return String.format(
                "db-service-summaries-%d-%d-%d-%d",
                organisationUnitId,
                clientId,
                serviceId,
                providedServiceId
        );
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalServiceSummariesJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        onDataReceived(this.serviceSummaryCollection.whereCompositeId(compositeId).orderBy("orderField", true).all());
    }
}
