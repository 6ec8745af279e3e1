/*
 * Syncs the clients who belong to the carer's organisation units in a single scheduled step. The
 * client organisation units are fetched first, and the units in the not_admitted or left states
 * are filtered out. The clients are then queried by the person ids of the remaining units. The
 * returned clients are saved, and after them only the filtered units are saved. A non-success
 * response ends the step with an exception, while a successful response with a null body or a null
 * list saves nothing.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.api.service.OrganisationUnitsApi;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import app.forms.AppSession;
import app.session.di.ApiSyncer;

import javax.inject.Provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.business.job.api.AuthenticationException;
import uk.co.elladex.carerapp.business.job.api.ForbiddenException;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.business.job.api.ServerMaintenance;
import uk.co.elladex.carerapp.data.api.model.ClientOrganisationUnitApi;
import uk.co.elladex.carerapp.data.api.model.OrganisationUnitStatesApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ClientOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.api.model.response.ClientsResponse;

public class ClientsTable extends SyncTask {
    private final OrganisationUnitsApi api;
    private final AppSignalHelper keyProvider;

    public ClientsTable(
            InteractionListener reporter,
            Provider<Scheduler> schedulerProvider,
            OrganisationUnitsApi api,
            AppSignalHelper keyProvider
    ) {
        super(reporter, schedulerProvider);
        this.api = api;
        this.keyProvider = keyProvider;
    }

    /**
     * Builds one person id per unit, in list order, keeping any duplicates. An empty list gives an
     * empty id list.
     */
    private ArrayList collectIds(List<? extends OrganisationUnitStatesApi> units) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (OrganisationUnitStatesApi unit : units) {
            ids.add(unit.getPersonId());
        }
        return ids;
    }

    private Response fetchClientUnits()
            throws IOException, AuthenticationException, ForbiddenException, NourishRequestException, ServerMaintenance {
        return ApiResponseUtils.executeRequestWithSignal(
                api.getClientOrganisationUnits(jobIndex),
                keyProvider
        );
    }

    // Drops units whose client is not admitted or has left
    private List filterAdmitted(List<ClientOrganisationUnitApi> clients) {
        List<ClientOrganisationUnitApi> admitted = new ArrayList<>();
        for (ClientOrganisationUnitApi client : clients) {
            String state = client.getState();
            // A null state is kept, because equals called on the literal returns false for null.
            // For example, the states admitted, left and null keep the admitted and null units.
            if ("not_admitted".equals(state) || "left".equals(state)) {
            } else {
                admitted.add(client);
            }
        }
        return admitted;
    }

    /**
     * If the unit response has a null body or a null unit list, the client query is skipped
     * entirely. Saving the persons happens before saving the units, and a failure while saving the
     * persons skips the units.
     */
    private void runClientUnitsSync() {
        try {
            status.onLanguageChanged(AppSession.getAppConfig().getClientUnitsTerm());
            Response<ClientOrganisationUnitResponse> units = fetchClientUnits();
            if (isResponseOk(units) && units.body().getClientOrganisationUnits() != null) {
                List<ClientOrganisationUnitApi> clients = filterAdmitted(units.body().getClientOrganisationUnits());
                Response<ClientsResponse> response = ApiResponseUtils.executeRequestWithSignal(
                        api.queryClients(jobIndex, true, buildIdsQuery(clients)),
                        keyProvider
                );
                handleClients(response);
                markUnitsSynced(clients);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The request body has the single key "ids", which holds the person ids of the filtered units.
     */
    private QueryRequest buildIdsQuery(List<ClientOrganisationUnitApi> units) {
        Map<String, Object> body = new HashMap<>();
        body.put("ids", collectIds(units));
        return new QueryRequest(body);
    }

    /**
     * A null client list saves nothing, and a non-success response throws NourishRequestException.
     */
    private void handleClients(Response<ClientsResponse> response) throws NourishRequestException {
        if (isResponseOk(response) && response.body().getClients() != null) {
            session.savePersons(response.body().getClients());
        }
    }

    /**
     * Only the units that survived filterAdmitted are saved, so left and not_admitted units are
     * never passed here.
     */
    private void markUnitsSynced(List<ClientOrganisationUnitApi> units) throws Throwable {
        session.saveClientOrgUnits(units);
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        runOnScheduler(this::runClientUnitsSync);
    }

}
