/*
 * Syncs the active carers, the carer organisation unit states and the other people into local
 * storage as one scheduled step. The requests run in a fixed order: carers first, then
 * organisation units, then other people. For other people a second endpoint is tried if anything
 * in the first attempt throws. When the current user appears among the carers, that user's service
 * ids are also stored through the carer services query. Every failure that escapes ends the step
 * as a RuntimeException that wraps the cause.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.api.service.OrganisationUnitsApi;
import app.api.service.PeopleApi;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import app.forms.AppSession;
import app.mapper.PersonTransformer;
import app.session.di.ApiSyncer;
import app.util.Session;

import javax.inject.Provider;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import retrofit2.Response;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.business.job.api.AuthenticationException;
import uk.co.elladex.carerapp.business.job.api.ForbiddenException;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.business.job.api.ServerMaintenance;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.api.model.response.CarerOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.api.model.response.CarersResponse;
import uk.co.elladex.carerapp.data.api.model.response.OtherPeopleResponse;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;

public class CarersTable extends SyncTask {
    private final PeopleApi peopleApi;
    private final OrganisationUnitsApi api;
    private final AppSignalHelper keyProvider;

    private final PersonTransformer mapper;
    private final Session dataStore;
    /**
     * Target collection for the current user's carer updateable services.
     */
    private final CarerUpdateableServicesQuery personCollection;

    public CarersTable(
            InteractionListener reporter, Provider<Scheduler> schedulerProvider,
            CarerUpdateableServicesQuery collection,
            OrganisationUnitsApi api, Session dataStore,
            PeopleApi peopleApi,
            PersonTransformer mapper,
            AppSignalHelper keyProvider
    ) {
        super(reporter, schedulerProvider);
        this.personCollection = collection;
        this.api = api;
        this.dataStore = dataStore;
        this.peopleApi = peopleApi;
        this.mapper = mapper;
        this.keyProvider = keyProvider;
    }

    /**
     * A non-success response throws from isResponseOk inside handleOrganisationUnit, which aborts
     * the remaining steps of syncCarersAndPeople.
     */
    private void fetchOrganisationUnit()
            throws IOException, AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance {
        Response response = ApiResponseUtils.executeRequestWithSignal(
                api.getCarerOrganisationUnits(jobIndex),
                keyProvider);
        handleOrganisationUnit(response);
    }

    /**
     * The carers and the organisation units are not retried, so a failure in either one skips the
     * people requests. In the people block the fallback also runs when the first request succeeds
     * but handleOtherPeople throws. A failure in the fallback reaches the outer catch.
     */
    private void syncCarersAndPeople() {
        try {
            status.onLanguageChanged(AppSession.getAppConfig().getCarerTerm());
            Response<CarersResponse> response = ApiResponseUtils.executeRequestWithSignal(
                    api.getCarersByState(jobIndex, "active"),
                    keyProvider
            );
            handleCarers(response);
            fetchOrganisationUnit();
            try {
                Response<OtherPeopleResponse> people = ApiResponseUtils.executeRequestWithSignal(
                        peopleApi.getOtherPeople(),
                        keyProvider
                );
                handleOtherPeople(people);
            } catch (Throwable e) {
                // Falls back to the integration people endpoint when the first request fails
                Response<OtherPeopleResponse> people = ApiResponseUtils.executeRequestWithSignal(
                        peopleApi.getIntegrationPeople(),
                        keyProvider
                );
                handleOtherPeople(people);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only entries whose id equals the logged-in user's id are used, and only when they carry
     * service ids. For example, with user id 7 and carers 5 and 7, where carer 7 has services [1,
     * 2], only carer 7's services are saved. Duplicate entries for the user would each save.
     */
    private void saveCarerServices(List<PersonApi> personApis) {
        int id = dataStore.getUser().getId();
        for (PersonApi apiCarer : personApis) {
            if (apiCarer.getId() == id && CollectionUtils.isNotEmpty(apiCarer.getServiceIds())) {
                Person localPerson = new Person(dataStore.getUser().getId());
                localPerson.setCarerServiceIds(apiCarer.getServiceIds());
                personCollection.save((Collection) localPerson.getCarerUpdateableServices());
            }
        }
    }

    /**
     * A null carers list saves nothing. An empty list is still passed to saveCarers and
     * saveCarerServices.
     */
    private void handleCarers(Response response) throws NourishRequestException {
        if (isResponseOk(response) && ((CarersResponse) response.body()).getCarers() != null) {
            session.saveCarers(((CarersResponse) response.body()).getCarers());
            saveCarerServices(((CarersResponse) response.body()).getCarers());
        }
    }

    /**
     * Organisation unit states are saved only when the response succeeds and the list is non-null.
     */
    private void handleOrganisationUnit(Response response) throws NourishRequestException {
        if (isResponseOk(response) && ((CarerOrganisationUnitResponse) response.body()).getCarerOrganisationUnits() != null) {
            session.saveOrgUnitStates(((CarerOrganisationUnitResponse) response.body()).getCarerOrganisationUnits());
        }
    }

    /**
     * Each person is mapped to the domain model and saved one by one. A null list skips saving,
     * and a non-success response throws so that the caller's fallback can run.
     */
    private void handleOtherPeople(Response response) throws NourishRequestException {
        if (isResponseOk(response) && ((OtherPeopleResponse) response.body()).getPeople() != null) {
            List<PersonApi> otherPeople = ((OtherPeopleResponse) response.body()).getPeople();
            Collection<Person> people = mapper.toDomainList(otherPeople);
            for (Person person : people) {
                person.save(false);
            }
        }
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        // One runnable performs all three requests in sequence.
        runOnScheduler(this::syncCarersAndPeople);
    }
}
