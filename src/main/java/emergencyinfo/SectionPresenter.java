/*
 * Presenter that builds the emergency information list for one client and pushes it into the
 * screen's adapter. attach loads the client and its last seen date, installs the adapter, builds
 * sections from local data and starts a background job to fetch client data points. Each completed
 * fetch runs loadData again. refresh first fetches relations with a forced job, then forces a data
 * point fetch, so both are renewed before rebuilding. loadData runs in a fixed order: contacts
 * first, because buildSections reads contactItems and isContactEmpty, then sections, then the view
 * update posted to the main thread. The client, section list, contact list and contact flag are
 * fields shared across these steps.
 */
package emergencyinfo;

import com.birbit.android.jobqueue.JobManager;

import app.analytics.InteractionListener;
import org.apache.commons.collections4.CollectionUtils;
import app.session.SessionState;

import clientdashboard.careplan.CarePlanSection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientDataPointsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

import app.forms.ClientDashboardCallbacks;
import app.forms.Scheduler;

public class SectionPresenter implements EmergencyInformationPresenter {
    private Person client;
    /**
     * Rebuilt as a new list of CarePlanSection on each buildSections call and handed to the
     * adapter by updateView.
     */
    private ArrayList sections;
    private EmergencyInformationView view;
    private final ClientDashboardCallbacks dataStore;
    private final EmergencyInfoAdapter adapter;
    private final PersonQuery personCollection;
    private final RelationCollection relationCollection;
    private JobManager jobManager;
    private Scheduler taskRunner;
    /**
     * Contact section rows: either one ClientDataPoint wrapping the matched relations, or the
     * placeholder from addDefaultContact.
     */
    private ArrayList contactItems = new ArrayList();
    private ArrayList dataPoints = new ArrayList();
    private SessionState dateStore;
    private InteractionListener errorHandler;
    /**
     * Set by loadContacts and read by buildSections to decide whether a contact section is added
     * at all.
     */
    private boolean isContactEmpty = true;

    public SectionPresenter(PersonQuery personCollection,
                            EmergencyInfoAdapter adapter,
                            ClientDashboardCallbacks dataStore,
                            JobManager jobManager,
                            Scheduler taskRunner,
                            RelationCollection relationCollection,
                            InteractionListener errorHandler,
                            SessionState dateStore) {
        this.personCollection = personCollection;
        this.adapter = adapter;
        this.dataStore = dataStore;
        this.jobManager = jobManager;
        this.taskRunner = taskRunner;
        this.relationCollection = relationCollection;
        this.errorHandler = errorHandler;
        this.dateStore = dateStore;
    }

    private void addSection(String description, int reference, ArrayList values) {
        // The section label is resolved through the view, so the view must be attached before any
        // section is built.
        sections.add(createDataPoint(description, reference, values));
    }

    // Keeps only the relations whose person id is in the contact list
    private ArrayList filterRelations(Collection relations, ArrayList contacts) {
        ArrayList dataValues = new ArrayList();

        for (Relation relation : (Collection<Relation>) relations) {
            // The contact list holds ids as strings, so each person id is converted before lookup.
            // A relation whose person has id 42 is kept only if contacts contains "42".
            if(contacts.contains( String.valueOf(relation.getPerson().getId()) )) {
                dataValues.add(relation);
            }
        }

        return dataValues;
    }

    private void addClientData() {
        Map<String, Object> dataValues = new HashMap<String, Object>();
        // The ambulance entries are string resource ids, not text, so the consumer of the data
        // point resolves them later.
        dataValues.put("ambulanceText", Integer.valueOf(R.string.ambulance_would_be_needed));
        dataValues.put("ambulanceNumber", Integer.valueOf(R.string.ambulance_number));
        dataValues.put("client", client);
        dataPoints.add(
                new ClientDataPoint(null, 0, dataValues)
        );
    }

    private void loadContacts() {
        // Falls back to the placeholder contact when hasDols is false or the stored contact person
        // list is empty.
        if(!dataStore.hasDols()
                || CollectionUtils.isEmpty(dataStore.getContactPerson(false))) {
            addDefaultContact();
            return;
        }
        contactItems = new ArrayList();
        ArrayList allContacts = new ArrayList();
        ArrayList contacts = new ArrayList();
        try{
            // The first contact data point's value is taken as the list of contact id strings. Any
            // failure is reported and leaves the list empty, which leads to the placeholder below.
            contacts =
                    (ArrayList) ((ClientDataPoint) dataStore.getContactPerson(false).get(0)).getValue();
        } catch (Exception ex) {
            errorHandler.handleError(ex);
        }
        try {
            // A database error is reported and leaves allContacts empty, which also ends in the
            // placeholder contact.
            allContacts.addAll(
                    filterRelations(relationCollection.whereClientId(client.getId()).all(), contacts));
        } catch (SQLException ex) {
            errorHandler.handleError(ex);
        }

        if(CollectionUtils.isNotEmpty(allContacts)) {
            // All matched relations go into a single data point, so the contact section has one
            // row holding every matched contact.
            contactItems.add(new ClientDataPoint(null, 0, allContacts));
            isContactEmpty = false;
        } else {
            addDefaultContact();
        }


    }

    private void buildSections() {
        sections = new ArrayList<CarePlanSection>();
        // Added before the emptiness check, so the paramedic section is present even when nothing
        // else is.
        addSection(
                "paramedic_assistance",
                R.string.ambulance_would_be_needed,
                dataStore.getParamedicAssistance(false));


        // When emergency details, PEEP, evacuation equipment, PEEP location and rescue medication
        // are all empty, only the paramedic section is shown and the contact section is skipped as
        // well.
        if(CollectionUtils.isEmpty(dataStore.getEmergencyDetails(false)) &&
                CollectionUtils.isEmpty(dataStore.getPeep(false)) &&
                CollectionUtils.isEmpty(dataStore.getEvacuationEquipment(false)) &&
                CollectionUtils.isEmpty(dataStore.getPeepLocation(false)) &&
                CollectionUtils.isEmpty(dataStore.getRescueMedication(false))) {
           return;
        }

        addSection(
                "emergency_situation_details",
                R.string.other_situation_details,
                dataStore.getEmergencyDetails(false));


        // The two PEEP sections are added only when hasPeep is true, even if PEEP data exists.
        if(dataStore.hasPeep()) {
            addSection(
                    "has_peep",
                    R.string.does_client_has_peep,
                    dataStore.getPeep(false));
            addSection(
                    "peep_location",
                    R.string.peep_location_details,
                    dataStore.getPeepLocation(false));
        }

        addSection(
                "evacuation_equipment",
                R.string.emergency_evacuation_equipment,
                dataStore.getEvacuationEquipment(false));

        addSection(
                "rescue_medication",
                R.string.does_client_has_rescue_medication,
                dataStore.getRescueMedication(false));

        // The location and details sections each need both the rescue medication flag and their
        // own flag to be set.
        if(dataStore.hasRescueMedication()) {
            if(dataStore.hasRescueMedicationLocation()) {
                addSection(
                        "rescue_medication_location",
                        R.string.rescue_medication_location,
                        dataStore.getRescueMedicationLocation(false));
            }

            if(dataStore.hasRescueMedicationDetails()) {
                addSection(
                        "rescue_medication_details",
                        R.string.rescue_medication_details,
                        dataStore.getRescueMedicationDetails(false));
            }
        }

        // Contacts appear only when loadContacts matched at least one relation, so the placeholder
        // entry never becomes a section.
        if(!isContactEmpty) {
            addSection(
                    "contact_person", R.string.contact_person_details, contactItems);
        }
    }

    private void onDataLoaded(List data) {
       // The loaded job data is not used directly. The sections are rebuilt from the data store,
       // which is expected to hold the fetched values.
       loadData();
    }

    private void loadData() {
        dataStore.setClient(client);
        loadContacts();
        addClientData();
        buildSections();
        // Building runs on whatever thread called loadData, including a job callback. Only the
        // adapter and view updates are moved to the main thread.
        taskRunner
                .runOnMainThread(
                        () -> updateView()
                );
    }

    // Placeholder entry shown when the client has no contact person
    private void addDefaultContact() {
        // A fixed date is set on the placeholder data point. Only year, month and day are
        // overwritten, so the time of day comes from the current clock.
        Calendar calendar =  Calendar.getInstance();
        calendar.set(Calendar.YEAR,2000);
        calendar.set(Calendar.MONTH,1);
        calendar.set(Calendar.DAY_OF_MONTH,1);

        contactItems.add(
                new ClientDataPoint(calendar.getTime(), 0, "None")
        );
        isContactEmpty = true;
    }

    private void loadPerson(int id) {
        try {
            // On a database error the client stays as before (null on first attach), and the steps
            // that follow check for null before using it.
            client = (Person) personCollection.whereId(id).first();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void fetchClientData(boolean isForceRun) {
        // Dereferences client, so this must run only after loadPerson has found one.
        GetRemoteDataAbstractJob job = new GetRemoteClientDataPointsJob(client.getId());
        if(isForceRun) {
            // A forced run is used by refresh. attach uses a normal run.
            job.forceRun();
        }
        job.setCallback(obj -> onDataLoaded(obj));
        jobManager.addJobInBackground(job);
    }


    private void onRelationsLoaded(List data) {
        fetchClientData(true);
    }

    private String getLocalizedString(int labelKey) {
        String label = view.getString(labelKey);
        // Without a client or a name, the label is returned with its placeholder text unchanged.
        if(client == null
                || client.getPreferredOrFirstName() == null) {
            return label;
        }

        // Replaces the literal text "firstName" in the label. A label "Call firstName" for a
        // client whose first name is X becomes "Call X".
        return label.replace("firstName", client.getFirstName());
    }

    private void updateView() {
        // Nothing is shown for a missing client, so sections built without a client never reach
        // the adapter.
        if(client != null) {
            adapter.setItems(sections);
            view.showRetry();
            view.hideContent();
            view.showEmpty();
        }
    }

    private void loadLastDate() {
        if(client != null) {
            // The previous last seen date is read before it is updated, so the adapter receives
            // the date of the earlier visit rather than now.
            Date date = dateStore.getLastSeenDate(client.getId());
            dateStore.updateLastSeen(client.getId());
            adapter.setDate(date);
        }
    }

    @Override
    public void attach(EmergencyInformationView view, ClientEmergencyInfoIntent clientInfo) {
        this.view = view;
        view.clearList();
        view.refreshView();
        loadPerson(clientInfo.getClientId());
        // Runs before setAdapter and loadData, so the date is set before any section view holder
        // is created.
        loadLastDate();
        view.showPerson(client);
        view.setAdapter(adapter);
        // Builds from local data first so the screen can fill before the background fetch
        // finishes. The fetch then triggers a second build.
        loadData();
        fetchClientData(false);

    }

    @Override
    public void refresh() {
        fetchRelations();
    }

    protected void fetchRelations() {
        // The job's callback chains into a forced data point fetch, so a refresh renews relations
        // and then client data before the list is rebuilt.
        GetRemoteDataAbstractJob job = new GetRemoteClientRelationsJob(client.getId());
        job.forceRun();
        job.setCallback(obj -> onRelationsLoaded(obj));
        jobManager.addJobInBackground(job);
    }


    protected CarePlanSection createDataPoint(
            final String section,
            final int sectionLabel,
            ArrayList dataPoints) {
        // Wraps a section key, its localized label and its row data into a CarePlanSection that
        // the adapter binds one section per row.
        return new CarePlanSection(section, getLocalizedString(sectionLabel), dataPoints);
    }
}
