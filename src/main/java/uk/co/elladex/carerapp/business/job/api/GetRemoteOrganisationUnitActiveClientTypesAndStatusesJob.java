/*
 * Fetches the active client types and active client statuses for the current organisation unit in
 * one request and replaces each stored set separately. A set is replaced only when its list in the
 * reply is non-empty, so one set can be updated while the other keeps its old entries. The run
 * returns an empty list, and postEvent posts nothing.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.util.Session;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import javax.inject.Provider;
import app.api.service.OrganisationUnitsApi;
import app.session.di.ApiSyncer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.response.ActiveClientTypesAndStatusesResponse;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;

public class GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob extends GetRemoteDataAbstractJob<ClientType> {

    @Inject
    OrganisationUnitsApi service;

    @Inject
    OrganisationUnitActiveTypesCollection organisationUnitActiveClientTypesCollection;

    @Inject
    OrganisationUnitActiveStatesCollection organisationUnitActiveClientStatesCollection;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    @Inject
    Session session;

    /**
     * This injected helper is passed to executeRequestWithSignal in onJobStarted.
     */
    @Inject
    AppSignalHelper appSignalHelper;

    public GetRemoteOrganisationUnitActiveClientTypesAndStatusesJob() {
        // A fixed single-instance id keeps at most one pending job of this kind.
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                        .groupBy("get-remote-active-client-types-and-statuses")
                        .singleInstanceBy("get-remote-active-client-types-and-statuses")
                        .addTags("active-client-types-and-services")
        );
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteOrganisationUnitActiveClientTypesAndStatusesJob(this);
    }

    @Override
    Provider<ApiSyncer> manageDependenciesProvider() {
        return manageDependenciesProvider;
    }

    @Override
    public String resourceType() {
        return "client_type";
    }

    @Override
    public Map<String, String> resourceAttributes() {
        // No attributes, because the request depends only on the session's current unit.
        return new HashMap<>();
    }

    @Override
    void postEvent(int runCount) {

    }

    @Override
    public List onJobStarted() throws Throwable {
        // Uses the unit's own id, not its organisation id as the library and organisation jobs do.
        int id = session.getCurrentOrganisationUnit().getId();
        ActiveClientTypesAndStatusesResponse response = ApiResponseUtils.executeRequestWithSignal(
                service.getClientStatesWithCareTypes(id), appSignalHelper).body();

        // Types and statuses are replaced separately, each only by a non-empty list; a failed or
        // null response leaves both stores as they are.
        if (response != null && !response.getActiveClientTypes().isEmpty()) {
            // The stored types are deleted before saving, so types that are missing from the reply
            // are not kept.
            organisationUnitActiveClientTypesCollection.delete();
            getManageDependencies().saveActiveTypesResponse(response);
        }

        if (response != null && !response.getActiveClientStatuses().isEmpty()) {
            // Statuses follow the same delete-then-save order, on their own collection.
            organisationUnitActiveClientStatesCollection.delete();
            getManageDependencies().saveActiveStatusesResponse(response);
        }

        // Always returns an empty list; the data is kept only in the two collections.
        return new ArrayList();
    }


}
