/*
 * Fetches open, non-deleted alarms for the locally known clients and saves them through the
 * session as one scheduled sync step. attach stores the shared state through the base class,
 * registers this object on the event bus, and then schedules runAlarmsSync. That step builds the
 * query, runs the request and saves any alarms that come back. While the object is registered,
 * ProgressUpdate events rewrite the status text. The registration is dropped once the response has
 * been handled, or when the step fails.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.api.service.OrganisationUnitsApi;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import app.session.di.ApiSyncer;

import de.greenrobot.event.EventBus;

import events.ProgressUpdate;

import javax.inject.Provider;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import scheduling.Scheduler;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.AlarmsResponse;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public class AlarmsTable extends SyncTask {
    /**
     * Supplies the id array that is sent as client_ids in the alarm query.
     */
    private final RelatedModelLoader clientIdProvider;
    private final AppSignalHelper dbHelper;
    private final OrganisationUnitsApi apiService;
    private final EventBus listener;

    public AlarmsTable(
            InteractionListener reporter, Provider<Scheduler> schedulerProvider,
            RelatedModelLoader tokenProvider,
            OrganisationUnitsApi apiService,
            AppSignalHelper dbHelper,
            EventBus listener
    ) {
        super(reporter, schedulerProvider);
        this.clientIdProvider = tokenProvider;
        this.apiService = apiService;
        this.dbHelper = dbHelper;
        this.listener = listener;
    }

    /**
     * Any failure, including a non-success response rejected in handleAlarms, unregisters from the
     * bus before it is rethrown wrapped in a RuntimeException, so a failed step stops receiving
     * progress events.
     */
    private void runAlarmsSync() {
        try {
            status.onIdChanged(R.string.sync_message_alarms);
            Response response = ApiResponseUtils.executeRequestWithSignal(
                    apiService.queryAlarms(jobIndex, buildAlarmQuery()),
                    dbHelper
            );
            handleAlarms(response);
        } catch (Throwable e) {
            listener.unregister(this);
            throw new RuntimeException(e);
        }
    }

    /**
     * An SQLException from loading the ids propagates to runAlarmsSync, which wraps it.
     */
    private QueryRequest buildAlarmQuery() throws SQLException {
        Map<String, Object> body = new HashMap<>();
        body.put("include_deleted", false);
        body.put("closed", false);
        body.put("include_interaction", false);
        body.put("client_ids", clientIdProvider.getModelIdArray());
        return new QueryRequest(body);
    }

    /**
     * A successful response whose alarm list is null or empty saves nothing, but it still
     * unregisters. A non-success response throws from isResponseOk before the unregister here, and
     * the caller's catch then does the unregistering.
     */
    private void handleAlarms(Response response) throws Throwable {
        if (isResponseOk(response) && CollectionUtils.isNotEmpty(((AlarmsResponse) response.body()).getAlarms())) {
            session.saveAlarms(((AlarmsResponse) response.body()).getAlarms());
        }
        listener.unregister(this);
    }

    @Override
    public void attach(ApiSyncer session, SettingsListener settingsListener, int jobIndex) {
        super.attach(session, settingsListener, jobIndex);
        // Registration happens before scheduling, so progress events posted while the request runs
        // can reach onEventMainThread.
        listener.register(this);
        runOnScheduler(this::runAlarmsSync);
    }

    public void onEventMainThread(ProgressUpdate message) {
        // A count of 3 and a total of 10 give the text "Missing Interactions 3 of 10".
        String text = "Missing Interactions " + message.getCount() + " of " + message.getTotal();
        status.onLanguageChanged(text);
    }
}
