/*
 * Fetches the current organisation's client types, libraries and actions as a raw map and replaces
 * the stored library-service entries with it. The run returns an empty list, so results reach the
 * rest of the app only through the store. postEvent posts nothing.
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
import javax.inject.Provider;
import app.api.service.OrganisationsApi2;
import app.session.di.ApiSyncer;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.collection.ClientLibraryServicesQuery;

public class GetRemoteLibrariesJob extends GetRemoteDataAbstractJob<ClientType> {

    @Inject
    OrganisationsApi2 service;

    @Inject
    ClientLibraryServicesQuery clientLibraryServicesCollection;

    @Inject
    Provider<ApiSyncer> manageDependenciesProvider;

    @Inject
    Session session;

    public GetRemoteLibrariesJob() {
        // One fixed id for every instance, so the queue holds at most one pending library fetch at
        // a time.
        super(new Params(JobPriorities.DEFAULT).requireNetwork()
                        .groupBy("get-remote-libraries")
                        .singleInstanceBy("get-remote-libraries")
                        .addTags("libraries")
        );
    }

    @Override
    public void inject(CarerApplication app) {
        super.inject(app);

        app.getServiceComponent()
                .handleGetRemoteLibrariesJob(this);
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
        // No attributes are needed, because the request depends only on the session's
        // organisation.
        return new HashMap<>();
    }

    @Override
    void postEvent(int runCount) {

    }

    @Override
    public List onJobStarted() throws Throwable {
        // Uses the organisation id of the current unit, not the unit id.
        int organisationId = session.getCurrentOrganisationUnit().getOrganisationId();
        // The body is cast to a raw HashMap with no checks on its keys or values.
        // executeRequestWithSignal is given the appSignalHelper.
        HashMap libraries = (HashMap) ApiResponseUtils.executeRequestWithSignal(service.getClientTypesLibrariesAndActions(organisationId), appSignalHelper).body();
        // Only a non-empty map replaces the stored entries; a failed or empty reply leaves them as
        // they are.
        if (libraries != null && !libraries.isEmpty()) {
        	// The delete happens before the save, so entries that are missing from the new reply
        	// are not kept.
        	clientLibraryServicesCollection.delete();
        	getManageDependencies().saveFilteredEntries(libraries);
        }

        // Always returns an empty list, whatever was saved.
        return new ArrayList();
    }


}
