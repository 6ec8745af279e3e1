/*
 * Loads the most used provided services of an organisation unit. Only services with a positive
 * bespoke-interaction count and a service id in the given list are kept, joined with their service
 * rows. They are ordered by that count and capped at limit rows before reaching onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.util.List;

import javax.inject.Inject;

import app.forms.PermissionUtils;
import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;

public class GetLocalMostUsedProvidedServices extends GetLocalDataAbstractJob {

    @Inject
    ProvidedServiceCollection providedServiceCollection;

    @Inject
    ServiceQuery serviceCollection;

    @Inject
    PermissionUtils permissionUtils;

    /**
     * Passed as-is into the service-id filter.
     */
    private final List<Integer> serviceIds;
    private final int organisationUnitId;
    /**
     * Maximum number of rows returned.
     */
    private final long limit;

    public GetLocalMostUsedProvidedServices(
            String id, int organisationUnitId, List<Integer> serviceIds, long limit
    ) {

        // Fixed single-instance key: only one such load can wait in the queue, whatever the unit,
        // ids or limit.
        super(id, new Params(JobPriorities.LOCAL_DATA)
                .groupBy("db-most-used-provided-services")
                .singleInstanceBy("db-most-used-provided-services")
                .addTags("provided-services"));

        this.serviceIds = serviceIds;
        this.organisationUnitId = organisationUnitId;
        this.limit = limit;
    }

    @Override
    public void inject(CarerApplication carerApplication) {

        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalMostUsedProvidedServices(this);
    }

    @Override
    public void onRun() throws Throwable {

        onDataReceived(this.providedServiceCollection
                               .whereOrganisationUnitId(organisationUnitId)
                               .whereBespokeInteractionsPositive()
                               .whereServiceIdIn(serviceIds)
                               .join(serviceCollection.getQueryBuilder())
                               .orderByBespokeInteractionsCount()
                               .limit(limit)
                               .all());
    }
}
