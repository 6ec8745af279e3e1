/*
 * Loads an organisation unit's provided services. Their service ids are taken from PermissionUtils
 * and then narrowed by the list set through filterServices. The rows are joined with their service
 * rows, ordered by service name and delivered. filterServices has to be called before the job runs
 * for its list and mode to apply.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.forms.PermissionUtils;
import network.callback.JobPriorities;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;

public class GetLocalProvidedServicesJob extends GetLocalDataAbstractJob {

    @Inject
    ProvidedServiceCollection providedServiceCollection;

    @Inject
    ServiceQuery serviceCollection;

    @Inject
    PermissionUtils permissionUtils;

    private final int organisationUnitId;
    /**
     * Ids and mode set through filterServices; read only in onRun.
     */
    private List<Integer> serviceFilters = new ArrayList<>();
    private boolean filteringExcluding;

    public GetLocalProvidedServicesJob(
            String id, int organisationUnitId
    ) {

        super(id, new Params(JobPriorities.LOCAL_DATA)
                .groupBy("db-provided-services")
                .singleInstanceBy("db-provided-services")
                .addTags("provided-services"));

        this.organisationUnitId = organisationUnitId;
    }

    /**
     * @param serviceIds Provide ids of the services specific for carer's role.
     * @param exclude    Specify the filtering mode. ServiceIds are treated as the white list,
     *                   unless exclude = true, in which case they are treated as black list
     */
    public void filterServices(List<Integer> serviceIds, boolean exclude) {
        // Keeps the caller's list reference rather than a copy.
        this.serviceFilters = serviceIds;
        this.filteringExcluding = exclude;
    }

    @Override
    public void inject(CarerApplication carerApplication) {

        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalProvidedServicesJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        // The permitted ids are changed in place by the list operations that follow.
        List<Integer> serviceIds = permissionUtils.getServiceIds();

        // Exclude mode: permitted [1,2,3] with filters [2] leaves [1,3]. An empty filter list
        // leaves the ids unchanged.
        if (CollectionUtils.isNotEmpty(serviceFilters)) {
            if (filteringExcluding) {
                serviceIds.removeAll(serviceFilters);
            }
        }
        // Include mode: permitted [1,2,3] with filters [2] leaves [2].
        if (!filteringExcluding) {
            serviceIds.retainAll(serviceFilters);
        }

        onDataReceived(this.providedServiceCollection
                                .whereOrganisationUnitId(organisationUnitId)
                                .whereServiceIdIn(serviceIds)
                                .join(serviceCollection.getQueryBuilder())
                                .orderByServiceName()
                                .all());
    }
}
