/*
 * Background job that lists carers with active organisation-unit memberships, sorted by name. The
 * list can be limited to one unit and to carers who may update one service. onRun first sets
 * filters on the membership query. Then one of two fetch helpers builds a sub-query from it, joins
 * that to the carer collection and runs the query.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;

public class GetLocalCarersJob extends GetLocalDataAbstractJob {
    NonSystemPersonCollection carerCollection;
    CarerUpdateableServicesQuery carerUpdateableServicesCollection;
    PersonOrganisationUnitCollection personOrganisationUnitCollection;
    private final int orgUnitId;
    private final int serviceId;

    public GetLocalCarersJob(String id, int orgUnitId2, int serviceId2) {
        super(id, new Params(JobPriorities.DB).groupBy("db-carers").singleInstanceBy("db-carers").addTags("carers"));
        this.orgUnitId = orgUnitId2;
        this.serviceId = serviceId2;
    }

    private Collection<Person> fetchCarers() throws SQLException {
        // The raw result is cast unchecked to Collection<Person>. distinct keeps one row per carer
        // when the join matches several of that carer's membership rows.
        return (Collection<Person>) (Collection) this.carerCollection.join(this.personOrganisationUnitCollection.buildQueryBuilder()).distinct().orderBy("name", true).all();
    }

    private Collection<Person> fetchForService() throws SQLException {
        // The carer ids are fetched first from the updateable-services query. They then restrict
        // the same join through whereIds.
        List carerIds = this.carerUpdateableServicesCollection.getCarerIdsForService(this.serviceId);
        return (Collection<Person>) (Collection) this.carerCollection.join(this.personOrganisationUnitCollection.buildQueryBuilder()).whereIds(carerIds).distinct().orderBy("name", true).all();
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalCarersJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        // These filters must be set before a fetch helper calls buildQueryBuilder; otherwise the
        // sub-query is built without them.
        this.personOrganisationUnitCollection.whereAnyState("active");
        // orgUnitId 0 means no unit filter is applied.
        if (this.orgUnitId != 0) {
            this.personOrganisationUnitCollection.whereOrganisationUnitId(this.orgUnitId);
        }
        // Any positive serviceId, such as 3, takes the per-service path. An id of 0 or below lists
        // every matching carer.
        if (this.serviceId > 0) {
            onDataReceived(fetchForService());
        } else {
            onDataReceived(fetchCarers());
        }
    }
}
