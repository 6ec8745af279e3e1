/*
 * Loads the interactions of one organisation unit on one date from the local database, leaving out
 * deleted ones. A client or service id above zero narrows the query further. With onlySchedule
 * set, it is also restricted to the current person's updatable services and the planned state. In
 * that mode a left join to responsible-person rows is added when the current carer has any rows or
 * unassigned rows exist. Filters accumulate on the injected query, and the result is delivered
 * ordered by priority.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

import javax.inject.Inject;

import network.callback.JobPriorities;
import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;

public class GetLocalInteractionsJob extends GetLocalDataAbstractJob {

    @Inject
    InteractionQuery interactionCollection;

    @Inject
    ResponsiblePersonQuery responsiblePersonCollection;

    @Inject
    Session session;

    private final Date date;
    private final int organisationUnitId;
    private final int clientId;
    private final int serviceId;
    private final boolean onlySchedule;

    /**
     * Passes serviceId 0, which leaves the service filter off.
     */
    public GetLocalInteractionsJob(
            String id, int organisationUnitId, int clientId, Date date, boolean onlySchedule
    ) {
        this(id, organisationUnitId, clientId, 0, date, onlySchedule);
    }

    public GetLocalInteractionsJob(
            String id,
            int organisationUnitId,
            int clientId,
            int serviceId,
            Date date,
            boolean onlySchedule
    ) {

        // Single-instance key includes every filter value, so only exact repeats of a pending
        // request are collapsed.
        super(id, new Params(JobPriorities.LOCAL_DATA)
                              .groupBy("db-interactions")
                              .singleInstanceBy(createSingleInstanceBy(organisationUnitId,
                                      clientId,
                                      serviceId,
                                      date,
                                      onlySchedule
                              ))
                              .addTags("interactions")
        );
        this.organisationUnitId = organisationUnitId;
        this.clientId = clientId;
        this.serviceId = serviceId;
        this.date = date;
        this.onlySchedule = onlySchedule;
    }

    /**
     * Refreshes the session's current person from the database before reading its id and services,
     * so stale values are not used. Responsible-person rows are queried twice: once to count them
     * and once to get the builder for the join.
     */
    private void addOnlyScheduleFilters() throws SQLException {
        Person person = session.getCurrentPerson();
        person.refresh();
        Collection<NourishModel<Object>> responsibleNeeds = responsiblePersonCollection.forCarerOrUnassigned(person.getId())
                                                                       .all();

        QueryBuilder responsibleQueryBuilder = responsiblePersonCollection.forCarerOrUnassigned(person.getId())
                                                                          .buildQueryBuilder();
        interactionCollection.forServices(person.getCarerUpdateableServiceIds());

        // The left join is added only when at least one responsible-person row matched the carer
        // or was unassigned.
        if (responsibleNeeds.size() > 0) {
            interactionCollection.leftJoin(responsibleQueryBuilder);
        }

        interactionCollection.filterByState("planned");
    }

    /**
     * Organisation unit 3, client 0, service 0 and onlySchedule true give
     * "db-interactions-3-0-0-<date>-true". The date is written through its toString, and a null
     * date becomes "null".
     */
    private static String createSingleInstanceBy(
            int organisationUnitId, int clientId, int serviceId, Date date, boolean onlySchedule
    ) {

        return String.format("db-interactions-%d-%d-%d-%s-%s",
                organisationUnitId,
                clientId,
                serviceId,
                date,
                onlySchedule
        );
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalInteractionsJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Date, organisation unit and not-deleted filters are always applied. The optional filters
        // below are added on top of them.
        interactionCollection
                .onDate(date)
                .forOrganisationUnit(organisationUnitId)
                .notDeleted();

        // Ids of zero or less mean "any", so these filters are skipped.
        if (clientId > 0) interactionCollection.forClient(clientId);
        if (serviceId > 0) interactionCollection.forService(serviceId);
        if (onlySchedule) {
            addOnlyScheduleFilters();
        }
        onDataReceived(interactionCollection.orderByPriority().all());
    }
}
