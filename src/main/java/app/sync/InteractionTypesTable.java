/*
 * Fetches services and then provided services from the server and saves them through the inherited
 * session once attach has queued the work. Each step posts a status string and builds a query
 * limited by an updated_since time read from syncStateStore. It then runs the call through
 * ApiResponseUtils, stores a non-null result list, and marks its endpoint in syncStateStore under
 * the same key. Both steps run in sequence inside one scheduled task, and any exception ends the
 * sequence.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.api.service.ProvidedServicesApi;
import app.api.service.ServicesApi;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import javax.inject.Provider;
import app.session.di.ApiSyncer;
import app.util.ModelContext;
import app.util.Session;

import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.business.job.api.AuthenticationException;
import uk.co.elladex.carerapp.business.job.api.ForbiddenException;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.business.job.api.ServerMaintenance;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.ServicesResponse;
import uk.co.elladex.carerapp.data.model.collection.LoginRecordRepository;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.collection.ServiceQuery;
import uk.co.elladex.carerapp.data.model.helper.LoginRecordFields;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class InteractionTypesTable extends SyncTask {
    private final ProvidedServicesApi providedServicesApi;
    private final ServicesApi servicesApi;
    private final Session serviceRepository;
    private final AppSignalHelper apiConfig;
    private final LoginRecordRepository syncStateStore;
    private final ServiceQuery servicesStore;
    private final ProvidedServiceCollection dataStore;
    private final ModelContext helper;
    public InteractionTypesTable(InteractionListener listener,
                                 Provider provider,
                                 ProvidedServicesApi providedServicesApi,
                                 ServicesApi servicesApi,
                                 Session serviceRepository,
                                 AppSignalHelper apiConfig,
                                 LoginRecordRepository syncStateStore,
                                 ServiceQuery servicesStore,
                                 ProvidedServiceCollection dataStore,
                                 ModelContext helper) {
        super(listener, provider);
        this.providedServicesApi = providedServicesApi;
        this.servicesApi = servicesApi;
        this.serviceRepository = serviceRepository;
        this.apiConfig = apiConfig;
        this.syncStateStore = syncStateStore;
        this.servicesStore = servicesStore;
        this.dataStore = dataStore;
        this.helper = helper;
    }
    /**
     * Requests deleted records too, for the organisation unit in jobIndex and the session's
     * service ids. When no earlier time exists for this key, updated_since is omitted and nothing
     * limits the records by update time.
     */
    private QueryRequest buildProvidedServicesQuery() throws SQLException {
        Date priorSince = syncStateStore.findLastTimeFor(LoginRecordFields.keys.providedServicesRecord());
        HashMap<String, Object> conditions = new HashMap<>();
        conditions.put("include_deleted", true);
        conditions.put("organisation_unit_ids", new int[]{this.jobIndex});
        conditions.put("service_ids", serviceRepository.serviceIds());
        if (priorSince != null) {
            conditions.put("updated_since", TimeAdapter.formatDate(priorSince));
        }
        return new QueryRequest(conditions);
    }
    private QueryRequest buildServicesQuery() throws SQLException {
        ArrayList<Integer> cachedServices = serviceRepository.serviceIdList();
        // An empty cached list still sends an ids key, holding an empty array.
        Integer[] ids = cachedServices.toArray(new Integer[cachedServices.size()]);
        Date priorSince = syncStateStore.findLastTimeFor(LoginRecordFields.keys.servicesRecord());
        HashMap<String, Object> conditions = new HashMap<>();
        conditions.put("include_deleted", true);
        conditions.put("ids", ids);
        if (priorSince != null) {
            conditions.put("updated_since", TimeAdapter.formatDate(priorSince));
        }
        return new QueryRequest(conditions);
    }
    private void runSyncTasks() {
        // Services are synced first; if that step throws, provided services are not attempted in
        // this run.
        try {
            syncServices();
            syncProvidedServices();
        } catch (Throwable throwable) {
            // The original throwable is kept as the cause, so checked API and SQL exceptions leave
            // the scheduled lambda unchecked.
            throw new RuntimeException(throwable);
        }
    }
    private void fetchProvidedServices() throws IOException, SQLException, AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance {
        // The query is built before the call, so a SQLException from reading the sync time is
        // thrown before any request is made.
        Call<ProvidedServicesResponse> call = providedServicesApi.queryProvidedServices(buildProvidedServicesQuery());
        Response<ProvidedServicesResponse> response = ApiResponseUtils.executeRequestWithSignal(call, apiConfig);
        storeProvidedServices(response);
    }
    private void fetchServices() throws IOException, SQLException, AuthenticationException, ForbiddenException,
            NourishRequestException, ServerMaintenance {
        Call<ServicesResponse> call = servicesApi.queryServices(buildServicesQuery());
        Response<ServicesResponse> response = ApiResponseUtils.executeRequestWithSignal(call, apiConfig);
        storeServices(response);
    }
    private void syncProvidedServices() throws IOException, SQLException, AuthenticationException,
            ForbiddenException, NourishRequestException, ServerMaintenance {
        status.onIdChanged(R.string.updating_provided_services);
        fetchProvidedServices();
        // This is reached only after the fetch and store return normally. A failed fetch leaves
        // the previous time in place, so the next run asks again from that earlier point.
        syncStateStore.recordEndpoint(LoginRecordFields.keys.providedServicesRecord());
    }

    private void syncServices() throws IOException, SQLException, AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance {
        status.onIdChanged(R.string.fetching_services);
        fetchServices();
        // As with provided services, the servicesRecord key is marked only after fetchServices
        // returns without throwing.
        syncStateStore.recordEndpoint(LoginRecordFields.keys.servicesRecord());
    }
    private void storeProvidedServices(Response response) throws AuthenticationException,
            ForbiddenException, NourishRequestException, ServerMaintenance {
        // A response that isResponseOk rejects, or a body with a null list, stores nothing; an
        // empty but non-null list is still passed to the session.
        if (isResponseOk(response)) {
            if (((ProvidedServicesResponse) response.body()).getProvidedServices() != null) {
                session.saveProvidedServices(((ProvidedServicesResponse) response.body()).getProvidedServices());
            }
        }
    }
    private void storeServices(Response response) throws NourishRequestException {
        if (isResponseOk(response)) {
            if (((ServicesResponse) response.body()).getServices() != null) {
                session.saveServices(((ServicesResponse) response.body()).getServices());
            }
        }
    }
    @Override
    public void attach(ApiSyncer syncer, SettingsListener settingsListener, int jobIndex) {
        super.attach(syncer, settingsListener, jobIndex);
        // The parent attach runs before the sync task is handed to runOnScheduler; the query
        // builders read this.jobIndex only when that task runs.
        runOnScheduler(()-> runSyncTasks());
    }
}
