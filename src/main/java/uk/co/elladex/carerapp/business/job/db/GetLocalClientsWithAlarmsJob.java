/*
 * Background job that loads clients, attaches to each client its count of open alarms and its top
 * open alarm, sorts the list and delivers it. Clients come from RelatedModelLoader, filtered the
 * same way as in the plain clients job. Each client then costs one interaction sub-query and two
 * alarm queries, so 20 clients mean 40 alarm queries.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.Collection;
import java.util.List;

import sorting.AlarmListSorter;
import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public class GetLocalClientsWithAlarmsJob extends GetLocalDataAbstractJob {
    AlarmCollection alarmCollection;
    PersonQuery clientCollection;
    private final String clientState;
    private final String clientType;
    RelatedModelLoader clientsHelper;
    InteractionQuery interactionCollection;
    PersonOrganisationUnitCollection personOrganisationUnitCollection;
    AlarmListSorter sortClientsWithAlarmsHelper;

    public GetLocalClientsWithAlarmsJob(String id, String clientState2, String clientType2) {
        // Fixed key: requests with different state or type filters share db-clients-with-alarms.
        super(id, new Params(JobPriorities.DB).groupBy("db-clients-with-alarms").singleInstanceBy("db-clients-with-alarms").addTags("clients-alarms"));
        this.clientState = clientState2;
        this.clientType = clientType2;
    }

    @Override
    public void inject(CarerApplication mainApp) {
        super.inject(mainApp);
        mainApp.getServiceComponent().handleGetLocalClientsWithAlarmsJob(this);
    }

    @Override // com.birbit.android.jobqueue.Job
    public void onRun() throws Throwable {
        Collection personClients;
        // When both values are null, every client is loaded. If either is non-null, both values
        // are sent to findRelatedModelsWhere, nulls included.
        if (this.clientState == null && this.clientType == null) {
            personClients = this.clientsHelper.findRelatedModels();
        } else {
            personClients = this.clientsHelper.findRelatedModelsWhere(this.clientType, this.clientState);
        }
        // Each Person is updated in place. The later cast to List means the loader's result must
        // be a List.
        for (Person person : (Collection<Person>) personClients) {
            // The sub-query selects only this person's interactions and is reused by both alarm
            // queries below.
            QueryBuilder<Interaction, Integer> interactions = this.interactionCollection.forClient(person.getId()).buildQueryBuilder();
            // The count and the chosen alarm are stored on the Person object itself, so the
            // delivered list carries them.
            person.setOpenedAlarmsCount(this.alarmCollection.whereClosed(false).join(interactions).count());
            // orderByOpenFirst followed by first() picks one alarm for the person. The cast
            // expects the collection to return Alarm instances.
            person.setMostRecentHighestOpenedAlarm((Alarm) this.alarmCollection.whereClosed(false).join(interactions).orderByOpenFirst().first());
        }
        // Sorts the loaded clients in place before they are delivered
        this.sortClientsWithAlarmsHelper.sort((List) personClients);
        onDataReceived(personClients);
    }
}
