/*
 * Fetches the current organisation from the API, maps it to the domain model, saves it and returns
 * it as a one-element list. Saving also copies the organisation's app auto-lockout time into the
 * user session through setDistanceThreshold. The session's current organisation unit supplies the
 * organisation id, so a unit must be selected before the job runs. postEvent posts nothing.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import network.callback.JobPriorities;
import app.mapper.OrganisationMapper;
import app.session.UserSession;
import javax.inject.Provider;
import app.session.di.ApiSyncer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.OrganisationsApi;
import uk.co.elladex.carerapp.data.api.model.response.OrganisationsResponse;
import uk.co.elladex.carerapp.data.model.Organisation;
import uk.co.elladex.carerapp.data.model.collection.OrganisationCollection;
import app.config2.FeatureFlags;
import app.api.service.OrganisationsApi2;

public class GetRemoteOrganisationJob extends GetRemoteDataAbstractJob<Organisation> {

    @Inject
    OrganisationsApi2 organisationsService;

    @Inject
    OrganisationMapper organisationMapper;

    @Inject
    OrganisationCollection organisationCollection;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    @Inject
    UserSession preferenceHelper;

    @Inject
    Session session;

    @Inject
    FeatureFlags featureFlags;

    /**
     * Starts at 0 and is read only by resourceAttributes.
     */
    private int userId = 0;

    public GetRemoteOrganisationJob() {
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                .groupBy("get-organisation")
                .singleInstanceBy("get-organisation")
                .addTags("organisation")
        );
    }

    /**
     * Saves the one organisation with a false flag, then passes getAppAutoLockoutTime to
     * preferenceHelper.setDistanceThreshold.
     */
    private void saveOrganisationUnits(Organisation organisation) {
        organisationCollection.save(organisation, false);

        preferenceHelper.setDistanceThreshold(organisation.getAppAutoLockoutTime());
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteOrganisationJob(this);
    }

    @Override
    Provider<ApiSyncer> manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public String resourceType() {
        return "organisation";
    }

    @Override
    public Map<String, String> resourceAttributes() {
        Map<String, String> attributes = new HashMap<>();

        // The key repeats the job's group name, and the value is userId as a string, "0" at its
        // start value.
        attributes.put("get-organisation", String.valueOf(userId));
        return attributes;
    }

    @Override
    void postEvent(int runCount) {

    }

    @Override
    public List onJobStarted() throws Throwable {
        // The organisation id comes from the current unit, not from the unit's own id.
        int organisationId = session.getCurrentOrganisationUnit().getOrganisationId();
        // Goes through executeRequestWithSignal with the inherited appSignalHelper.
        Response<OrganisationsResponse> response = ApiResponseUtils.executeRequestWithSignal(organisationsService.getOrganisation(organisationId), appSignalHelper);
        OrganisationsApi apiData = response.body().getOrganisations();

        // The API model is mapped to a domain Organisation before saving, so the collection and
        // the session receive the mapped values.
        Organisation organisation = organisationMapper.apiToOrganisation(apiData);
        saveOrganisationUnits(organisation);

        // Returns an immutable one-element list holding the saved organisation.
        return Collections.singletonList(organisation);
    }
}
