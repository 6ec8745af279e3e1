/*
 * Fetches subscribed services for the current organisation unit and saves them through the
 * inherited session. attach queues one task that posts a status string, builds a query from four
 * id sets, runs the call through ApiResponseUtils and stores a non-null list. Two of those id sets
 * come from local data, so the request reflects whatever provided services and clients are stored
 * when the task runs.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.api.service.SubscribedServicesApi;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import javax.inject.Provider;
import app.session.di.ApiSyncer;
import app.util.Session;

import java.io.Serializable;
import java.sql.SQLException;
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
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public class PersonalisedInteractionsTable extends SyncTask {
    private final RelatedModelLoader clientIdsProvider;
    private final ProvidedServiceCollection providedServiceStore;
    private final SubscribedServicesApi subscribedServicesApi;
    private final Session serviceRepository;
    private final AppSignalHelper apiConfig;
    public PersonalisedInteractionsTable(InteractionListener listener,
                                         Provider provider,
                                         RelatedModelLoader clientIdsProvider,
                                         ProvidedServiceCollection providedServiceStore,
                                         SubscribedServicesApi subscribedServicesApi,
                                         Session serviceRepository,
                                         AppSignalHelper apiConfig) {
        super(listener, provider);
        this.clientIdsProvider = clientIdsProvider;
        this.providedServiceStore = providedServiceStore;
        this.subscribedServicesApi = subscribedServicesApi;
        this.serviceRepository = serviceRepository;
        this.apiConfig = apiConfig;
    }
    private QueryRequest buildSubscribedServicesQuery() throws SQLException {
        HashMap<String, Object> conditions = new HashMap<>();
        conditions.put("organisation_unit_id", new int[]{this.jobIndex});
        conditions.put("service_ids", serviceRepository.serviceIds());
        // Provided-service ids are read from the local store at query time, so only provided
        // services already saved there are included in the filter.
        conditions.put("provided_service_ids", providedServiceStore.allIds());
        // Client ids likewise come from locally loaded models when the query is built.
        conditions.put("client_ids", clientIdsProvider.getModelIdArray());
        return new QueryRequest(conditions);
    }
    private void syncSubscribedServices() {
        try {
            status.onIdChanged(R.string.updating_subscribed);
            Call<SubscribedServiceResponse> call = subscribedServicesApi.querySubscribedServices(buildSubscribedServicesQuery());
            Response<SubscribedServiceResponse> response = ApiResponseUtils.executeRequestWithSignal(call, apiConfig);
            storeSubscribedServices(response);
        } catch (Throwable throwable) {
            // Any failure, including a SQLException while building the query, ends as a
            // RuntimeException with no message or cause.
            throw new RuntimeException();
        }
    }

    private void storeSubscribedServices(Response response) throws AuthenticationException,
            ForbiddenException, NourishRequestException, ServerMaintenance {
        // Responses rejected by isResponseOk, and bodies with a null list, save nothing; a
        // non-null list, even an empty one, is handed to the session.
        if (isResponseOk(response)) {
            if (((SubscribedServiceResponse) response.body()).getSubscribedServices() != null) {
                session.saveSubscribedServices(((SubscribedServiceResponse) response.body()).getSubscribedServices());
            }
        }
    }

    @Override
    public void attach(ApiSyncer syncer, SettingsListener listener, int jobIndex) {
        // The parent attach runs before the task is queued, and the query reads this.jobIndex only
        // when that task runs.
        super.attach(syncer, listener, jobIndex);
        runOnScheduler(()->syncSubscribedServices());
    }
}
