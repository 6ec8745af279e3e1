/*
 * Counts locally stored provided services for one organisation unit, limited to service ids that
 * match the instance type and state and that the user is also permitted to see. Injection fills
 * the lateinit queries before onRun builds that id filter, runs the query and passes the row count
 * to onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db

import app.forms.PermissionUtils
import com.birbit.android.jobqueue.Params
import network.callback.JobPriorities
import uk.co.elladex.carerapp.CarerApplication
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery
import org.apache.commons.collections4.CollectionUtils
import java.sql.SQLException

class GetLocalProvidedServicesCountJob(
    sessionId: String,
    private val organisationUnitId: Int,
    private val instanceType: String,
    private val instanceState: String
) : GetLocalDataAbstractJob(
    sessionId,
    Params(JobPriorities.LOCAL_DB)
        .groupBy("db-provided-services")
        .singleInstanceBy("db-provided-services")
        .addTags("provided-services")
) {
    lateinit var serviceCollection: ServiceQuery

    lateinit var providedServiceCollection: ProvidedServiceCollection

    lateinit var permissionUtils: PermissionUtils

    private var serviceFilters: List<Int>? = null

    override fun inject(carerApplication: CarerApplication) {
        super.inject(carerApplication)

        // This call is expected to fill serviceCollection, providedServiceCollection and
        // permissionUtils, which onRun reads without checks.
        carerApplication.serviceComponent.handleGetLocalProvidedServicesCountJob(this)
    }

    @Throws(SQLException::class)
    override fun onRun() {
        try {
            serviceFilters = serviceCollection.getIdsByInstanceType(
                instanceType,
                instanceState
            )
        } catch (e: SQLException) {
            // If the lookup fails, the filter is left empty, so idList also stays empty.
            serviceFilters = ArrayList()
        }
        var idList: MutableList<Int> = mutableListOf()

        serviceFilters?.let {
            if (CollectionUtils.isNotEmpty(it)) {
                // retainAll changes the list that serviceIds returns in place.
                @Suppress("UNCHECKED_CAST")
                idList = permissionUtils.serviceIds as MutableList<Int>
                idList.apply {
                    // Keeps only the permitted ids that are also in the filter: permitted [1,2,3]
                    // and filter [2,3,5] give [2,3].
                    retainAll(serviceFilters?.toSet() ?: setOf())
                }
            }
        }
        val response = providedServiceCollection
            .whereOrganisationUnitId(organisationUnitId)
            .whereServiceIdIn(idList)
            .all()
        // Only the number of matched rows is reported, not the rows themselves.
        onDataReceived(response.size)
    }
}
