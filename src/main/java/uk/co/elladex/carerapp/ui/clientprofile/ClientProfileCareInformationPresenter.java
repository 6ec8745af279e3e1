/*
 * Supplies the care-information view for one person within the session's organisation unit. bind
 * stores the view and person, loads the health profile once by the person's id, then runs
 * updateView. refresh repeats updateView with the same health profile. updateView finds the
 * person's membership in the session's unit. Only when one exists does it show the status and
 * start date and queue a background job whose callback later fills in the key workers. The health
 * number and the getGsf value are shown either way.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import app.util.DateFormats;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.forms.StringUtils;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalKeyWorkers;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ClientProfileCareInformationPresenter implements ClientProfileCareInformationContract {

    /**
     * Read from the session once at construction; every unit match uses it for the presenter's
     * lifetime.
     */
    private final OrganisationUnit organisationUnit;
    private final JobManager jobManager;
    private final HealthProfileQuery repository;
    private ClientProfileCareInformationView view;
    private Person person;


    /**
     * Set only in bind and not re-read on refresh.
     */
    HealthProfile healthProfile;

    private final OrganisationTerms session;

    /**
     * Recomputed by each updateView; null when the person has no unit matching the session's unit.
     */
    private PersonOrganisationUnit personUnit;

    // Known client states mapped to their display string resources
    private HashMap<String, Integer> statusLabels = new HashMap<String, Integer>() {{
        put("enrolled", R.string.enrollment_pending);
        put("admitted", R.string.client_state_admitted);
        put("suspended", R.string.enrollment_transfer_pending);
        put("left", R.string.enrollment_exited);
    }};

    public ClientProfileCareInformationPresenter(Session appSession,
                                                 HealthProfileQuery repository,
                                                 JobManager jobManager,
                                                 OrganisationTerms organisationTerms) {

        this.organisationUnit = appSession.getOrganisationUnit();
        this.repository = repository;
        this.jobManager = jobManager;
        this.session = organisationTerms;
    }

    @Override
    public void bind(ClientProfileCareInformationView view, Person person) {
        this.view = view;
        this.person = person;

        // person must be non-null, because its id is read here.
        healthProfile = repository.findById(person.getId());

        updateView();
    }

    @Override
    public void refresh() {
        updateView();
    }


    private PersonOrganisationUnit findPersonUnit() {
        Collection<PersonOrganisationUnit> units = person.getPersonOrganisationUnits();
        PersonOrganisationUnit result = null;

        // The first matching unit wins; with no match or an empty collection, null is returned.
        for (PersonOrganisationUnit unit : units) {
            if (unit.getOrganisationUnit().getId() == organisationUnit.getId()) {
                result = unit;
                break;
            }
        }

        return result;
    }

    private void onKeyWorkersLoaded(Object persons) {
        showKeyWorkerNames((Collection<Person>) persons);
    }

    private void loadKeyWorkers() {
        GetLocalDataAbstractJob baseAsync = new GetLocalKeyWorkers(personUnit);
        // The job delivers an untyped Object, which onKeyWorkersLoaded casts to
        // Collection<Person>.
        baseAsync.setCallback((persons) -> onKeyWorkersLoaded(persons));
        // The job runs in the background, so the key-worker names arrive after updateView has
        // returned.
        jobManager.addJobInBackground(baseAsync);
    }

    private void showStartDate() {
        String formatDateWithPattern = TimeAdapter.formatDateWithPattern(personUnit.getStartOn(), DateFormats.LONG_DATE);
        view.setBirthPlace(formatDateWithPattern);
    }


    private void showGsf() {
        view.setCarePlanText(StringUtils.capitalizeFirst(healthProfile.getGsf()));
    }

    private void showStatus() {
        view.setAllergiesText(session.getClientTerm2());
        // For example, state "admitted" goes to setBadgeCount with R.string.client_state_admitted,
        // while any unlisted state string is passed as-is to setAddressText.
        if(statusLabels.containsKey(personUnit.getState())) {
            view.setBadgeCount(statusLabels.get(personUnit.getState()));
        }
        else{
            view.setAddressText(personUnit.getState());
        }
    }

    private void updateView() {
        personUnit = findPersonUnit();

        if (personUnit != null) {
            showStatus();
            showStartDate();
            loadKeyWorkers();
        }

        // These run even without a matching unit, as they depend only on the health profile loaded
        // in bind.
        showHealthNumber();
        showGsf();
    }

    private void showKeyWorkerNames(Collection<Person> keyWorkers) {
        List<String> keyWorkerNames = new ArrayList<>();
        for(Person person : keyWorkers){
            keyWorkerNames.add(person.getFullName());
        }
        // One name per line; for example, workers "A B" and "C D" become "A B\nC D".
        view.setAbilitiesText(StringUtils.joinWith("\n", keyWorkerNames));
    }

    private void showHealthNumber() {
        view.setDietText(healthProfile.getHealthNumber());
    }
}
