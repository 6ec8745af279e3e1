/*
 * Loads handover interactions from the local database and groups them under the people returned by
 * the related-model loader for four status strings. onRun first gives every such person an empty
 * list. getInteractions then applies the handover filter and the optional picked-date, date-range
 * and since-hours filters to the injected query. Each result is appended to the list of the person
 * with the same id. The pairs reach onDataReceived in the loader's order, and interactions whose
 * client is not among those people are dropped.
 */
package uk.co.elladex.carerapp.business.job.db;

import androidx.core.util.Pair;

import com.birbit.android.jobqueue.Params;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import network.callback.JobPriorities;
import app.util.Session;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonItemsPair;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class GetLocalHandoverJob extends GetLocalDataAbstractJob {

    @Inject
    RelatedModelLoader clientsHelper;

    @Inject
    InteractionQuery interactionCollection;

    @Inject
    Session session;

    /**
     * Number of hours back from the moment the job runs; zero or a negative value turns the since
     * filter off.
     */
    private final int since;
    private final Date datePicked;
    /**
     * Optional inclusive pair of start and end dates; null turns the range filter off.
     */
    private Pair<Date, Date> dateRangePicked;

    public GetLocalHandoverJob(
            Pair<Date, Date> dateRangePicked,
            String id,
            int since,
            Date datePicked
    ) {

        // Group and single-instance keys are the same fixed string, so handover loads run one at a
        // time and only one can wait in the queue whatever its dates.
        super(id, new Params(JobPriorities.LOCAL_DATA)
                            .groupBy("db-handover")
                            .singleInstanceBy("db-handover")
                            .addTags("handover"));
        this.dateRangePicked = dateRangePicked;
        this.since = since;
        this.datePicked = datePicked;
    }

    /**
     * Matches on client id rather than on Person equality, scanning every entry for each
     * interaction; an interaction with no matching person is not added anywhere.
     */
    private void addInteractionToClient(
            Map<Person, ArrayList<Interaction>> personItemsPairs,
            Interaction interaction
    ) {

        for (Map.Entry<Person, ArrayList<Interaction>> pair : personItemsPairs.entrySet()) {
            if (pair.getKey().getId() == interaction.getClient().getId()) {
                pair.getValue().add(interaction);
            }
        }
    }

    /**
     * Every filter call adds to the same injected query object before all() runs it, so the four
     * steps must all come before the return. The raw double cast only changes the static element
     * type of the result.
     */
    private synchronized Collection<Interaction> getInteractions() throws SQLException {

        interactionCollection.filterByHandover(true);

        setInteractionsForPickedDate();
        setInteractionsForDateRange();
        setInteractionsSince();

        return (Collection<Interaction>) (Collection) this.interactionCollection.all();
    }

    private void setInteractionsForDateRange() throws SQLException {

        // With a range of Mon 00:00 to Wed 00:00, the query uses Mon 00:00 to Wed 22:59.
        if (this.dateRangePicked != null) {
            // the range end is moved forward by 82740 seconds (22h 59m)
            Date to = TimeAdapter.addToDate(this.dateRangePicked.second, 82740, TimeAdapter.chronounit.SECONDS);
            this.interactionCollection.filterActiveBetween(this.dateRangePicked.first, to);
        }
    }

    private void setInteractionsForPickedDate() throws SQLException {
        if (this.datePicked != null) {
            this.interactionCollection.onDate(this.datePicked);
        }
    }

    private void setInteractionsSince() throws SQLException {
        // With since = 12 and the job running at 14:00, the window is 02:00 to 14:00. currentDate
        // is read twice, so the two ends come from slightly different instants.
        if (since > 0) {
            Date sinceDate = TimeAdapter.subtractFromDate(TimeAdapter.currentDate(), since, TimeAdapter.chronounit.HOURS);
            this.interactionCollection.filterActiveBetween(sinceDate, TimeAdapter.currentDate());
        }
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalHandoverJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Insertion-ordered map, so the output keeps the order in which the loader returned the
        // people.
        Map<Person, ArrayList<Interaction>> personItemsPairs = new LinkedHashMap<>();

        Collection<Person> people = (Collection<Person>) this.clientsHelper.findRelatedModelsIn("admitted",
                "suspended",
                "emergency_admission",
                "onboarding"
        );

        // Seeding every person first means clients with no matching interactions still appear,
        // with an empty list.
        for (Person person : people) {
            personItemsPairs.put(person, new ArrayList<Interaction>());
        }

        for (Interaction interaction : getInteractions()) {
            addInteractionToClient(personItemsPairs, interaction);
        }

        final List<PersonItemsPair> clients = new ArrayList<>();

        for (Map.Entry<Person, ArrayList<Interaction>> pair : personItemsPairs.entrySet()) {
            clients.add(new PersonItemsPair(pair.getKey(), pair.getValue()));
        }

        // Delivers one PersonItemsPair per loaded person through the base-class callback.
        onDataReceived(clients);
    }
}
