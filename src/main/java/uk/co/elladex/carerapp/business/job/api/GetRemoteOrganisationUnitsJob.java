/*
 * Fetches the organisation units linked to the current user, maps them to domain units and saves
 * them to the local collection and the user session. If one of them has the same id as the
 * session's current unit, that stored current unit is replaced with the fresh copy. Feature flags
 * are refreshed after the save, and the mapped units are returned as the result. postEvent posts
 * nothing.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import app.config2.FeatureFlags;
import network.callback.JobPriorities;
import app.mapper.OrganisationUnitMapper;
import app.session.UserSession;
import javax.inject.Provider;
import app.api.service.PeopleApi;
import app.session.di.ApiSyncer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.OrganisationUnitApi;
import uk.co.elladex.carerapp.data.api.model.PersonOrganisationUnitApi;
import uk.co.elladex.carerapp.data.api.model.response.PersonOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;

public class GetRemoteOrganisationUnitsJob extends GetRemoteDataAbstractJob<OrganisationUnit> {

    @Inject
    PeopleApi peopleService;

    @Inject
    OrganisationUnitMapper organisationUnitMapper;

    @Inject
    OrganisationUnitCollection organisationUnitCollection;

    @Inject
    PersonOrganisationUnitCollection personOrganisationUnitCollection;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    @Inject
    UserSession preferenceHelper;

    @Inject
    Session session;

    @Inject
    FeatureFlags featureFlags;

    /**
     * Set from the current user at the start of each run and read by resourceAttributes, so it is
     * 0 before the first run.
     */
    private int userId = 0;

    public GetRemoteOrganisationUnitsJob() {
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                .groupBy("get-organisation-units")
                .singleInstanceBy("get-organisation-units")
                .addTags("organisation_units"));
    }

    /**
     * Keeps only the unit from each person-unit link, in the same order. An empty list gives an
     * empty list.
     */
    private List<OrganisationUnitApi> convertToOrganisationUnitApis(List<PersonOrganisationUnitApi> personOrgUnits) {
        List<OrganisationUnitApi> organisationUnitApis = new ArrayList<>();

        for (PersonOrganisationUnitApi personOrgUnit : personOrgUnits) {
            organisationUnitApis.add(personOrgUnit.getOrganisationUnit());
        }

        return organisationUnitApis;
    }

    /**
     * Writes the units to the collection with a false flag, then stores the whole set in the
     * session.
     */
    private void saveOrganisationUnits(Collection<OrganisationUnit> organisationUnits) {
        organisationUnitCollection.save(organisationUnits, false);
        preferenceHelper.setOrganisationUnits(organisationUnits);

        for (OrganisationUnit unit : organisationUnits) {
            // Only a unit whose id equals the current unit's id replaces the stored current unit,
            // for example unit 42 while 42 is selected. If none match, the current unit stays as
            // it was.
            if (unit.getId() == session.getCurrentOrganisationUnit().getId()) {
                preferenceHelper.setOrganisationUnit(unit);
            }
        }
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteOrganisationUnitsJob(this);
    }

    @Override
    Provider<ApiSyncer> manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public String resourceType() {
        return "organisation_units";
    }

    @Override
    public Map<String, String> resourceAttributes() {
        Map<String, String> attributes = new HashMap<>();

        attributes.put("get-organisation-units", String.valueOf(userId));
        return attributes;
    }

    @Override
    void postEvent(int runCount) {

    }

    @Override
    List onJobStarted() throws Throwable {
        // The user id is refreshed each run before the request, so the attributes report the user
        // the units were fetched for.
        userId = session.getCurrentUser().getId();
        // A plain synchronous execute, without the app signal helper.
        Response<PersonOrganisationUnitResponse> response = peopleService.getPersonOrganisationUnitStates(userId).execute();
        List<OrganisationUnitApi> orgApis=convertToOrganisationUnitApis(response.body().getPersonOrganisationUnits());
        // The mapper turns the API units into domain units before they are saved or returned.
        Collection<OrganisationUnit> responseList = organisationUnitMapper.toDomainList(orgApis);
            saveOrganisationUnits(responseList);
            // The flags are refreshed only after the units and the current unit have been saved.
            featureFlags.refresh();
            // The mapped collection is copied into a new list for the result.
            return new ArrayList(responseList);
    }


}
