/*
 * Downloads interactions, interaction actions and states for the current organisation unit and
 * saves each through the inherited session. attach queues three separate tasks with
 * runOnScheduler. Each posts a status string, runs one call through ApiResponseUtils and stores a
 * non-null result list, and a failure is rethrown as a RuntimeException within that task. Only the
 * interactions query is shaped here, by service ids, client ids and a time window that depends on
 * the hour and on handover settings.
 */
package app.sync;

import app.analytics.InteractionListener;
import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;
import app.config2.FeatureFlags;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import javax.inject.Provider;
import app.session.di.ApiSyncer;
import app.util.DateFormats;
import app.util.Session;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.SettingsListener;
import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.InteractionActionsResponse;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.api.model.response.StatesResponse;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class InteractionsTable extends SyncTask {

    private final RelatedModelLoader clientIdsProvider;
    private final FeatureFlags preferences;
    private final OrganisationUnitsApi interactionApi;
    private final ServicesApi statesApi;
    private final Session serviceRepository;
    private final AppSignalHelper apiConfig;
    private final int priority = 1;

    public InteractionsTable(InteractionListener listener,
                             Provider provider,
                             RelatedModelLoader clientIdsProvider,
                             FeatureFlags preferences,
                             OrganisationUnitsApi interactionApi,
                             ServicesApi statesApi,
                             Session serviceRepository,
                             AppSignalHelper apiConfig) {
        super(listener, provider);
        this.clientIdsProvider = clientIdsProvider;
        this.preferences = preferences;
        this.interactionApi = interactionApi;
        this.statesApi = statesApi;
        this.serviceRepository = serviceRepository;
        this.apiConfig = apiConfig;
    }

    private QueryRequest buildInteractionsQuery() throws SQLException {
        HashMap<String, Object> conditions = new HashMap<>();
        // Client ids come from clientIdsProvider when the query is built, so the request covers
        // the clients loaded locally at the moment the task runs.
        conditions.put("service_ids", serviceRepository.serviceIds());
        conditions.put("client_ids", clientIdsProvider.getModelIdArray());
        addTimeRange(conditions);
        return new QueryRequest(conditions);
    }

    /**
     * Chooses one of three windows. If a handover lookback reaches back into yesterday, from_time
     * is now minus that many hours and to_time is a day bound ahead. Otherwise, from 16:00 onward
     * from_time is today's date with the same to_time. Before 16:00 only a date key for today is
     * sent.
     */
    private void addTimeRange(HashMap<String, Object> conditions) {
        int handoverHours = getLookbackHours();
        // Example: a 12-hour lookback at 08:00 reaches 20:00 yesterday, so this branch applies.
        // The same lookback at 14:00 reaches 02:00 today and falls through to the hour checks.
        if (handoverHours > 0 && TimeAdapter.isYesterday(TimeAdapter.subtractFromDate(TimeAdapter.currentDate(), handoverHours, TimeAdapter.chronounit.HOURS))) {
            conditions.put("from_time", formatFromTime(handoverHours));
            conditions.put("to_time", (Serializable) formatToTime());
        } else if (TimeAdapter.isHourAtLeast(16)) {
            // Here from_time is the Date returned by toDateOnly, not a formatted string as in the
            // first branch.
            conditions.put("from_time", TimeAdapter.toDateOnly(new Date()));
            conditions.put("to_time", (Serializable) formatToTime());
        } else {
            conditions.put("date", TimeAdapter.formatDateWithPattern(new Date(), DateFormats.isoDate));
        }
    }

    private String formatFromTime(int hours) {
        return TimeAdapter.formatAs(TimeAdapter.subtractFromDate(TimeAdapter.currentZonedDate(),
                hours, TimeAdapter.chronounit.HOURS), DateFormats.isoDateTimeZone);
    }

    private Object formatToTime() {
        // From 20:00 the bound moves two days ahead instead of one. At 21:00 it is the day after
        // tomorrow, passed through toDateOnly and formatted with a zone.
        int offsetDays = TimeAdapter.isHourAtLeast(20) ? 2 : 1;
        return TimeAdapter.formatAs(TimeAdapter.toDateOnly(TimeAdapter.addToDate(new Date(), offsetDays, TimeAdapter.chronounit.DAYS)), DateFormats.isoDateTimeZone);
    }

    private void syncInteractionActions() {
        try {
            status.onIdChanged(R.string.fetching_worker_entries);
            Call<InteractionActionsResponse> call = interactionApi.getInteractionActions(this.jobIndex, 1);
            Response<InteractionActionsResponse> response = ApiResponseUtils.executeRequestWithSignal(call, apiConfig);
            storeInteractionActions(response);
        } catch (Throwable throwable) {
            // The cause is kept. The three tasks were queued separately in attach, so one failing
            // does not remove the others from the scheduler.
            throw new RuntimeException(throwable);
        }
    }

    private void syncStates() {
        try {
            status.onIdChanged(R.string.fetching_contract_entries);
            Call<StatesResponse> call = statesApi.getServiceStates();
            Response<StatesResponse> response = ApiResponseUtils.executeRequestWithSignal(call, apiConfig);
            storeStates(response);
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    private void syncInteractions() {
        try {
            status.onIdChanged(R.string.fetching_interactions);
            Call<InteractionsResponse> call = interactionApi.queryInteractionsUnsorted(this.jobIndex, buildInteractionsQuery());
            Response<InteractionsResponse> response = ApiResponseUtils.executeRequestWithSignal(call, apiConfig);
            storeInteractions(response);
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    private int getLookbackHours() {
        // All three conditions must hold: an active session and both handover flags. Otherwise 0
        // makes addTimeRange skip the lookback branch.
        if (serviceRepository.isActive() && preferences.isEnabled(FeatureFlags.handover) && preferences.isEnabled(FeatureFlags.handoverOnLogin)) {
            return serviceRepository.getLookbackSettings().getHandoverTimeframe();
        } else {
            return 0;
        }
    }

    private void storeInteractionActions(Response response) throws NourishRequestException {
        // Nothing is saved when isResponseOk fails or the list is null; the same rule holds for
        // the other two store methods.
        if (isResponseOk(response)) {
            if (((InteractionActionsResponse) response.body()).getInteractionActions() != null) {
                session.saveWorkerEntries(((InteractionActionsResponse) response.body()).getInteractionActions());
            }
        }
    }

    private void storeInteractions(Response response) throws Throwable {
        if (isResponseOk(response)) {
            if (((InteractionsResponse) response.body()).getInteractions() != null) {
                session.saveInteractions(((InteractionsResponse) response.body()).getInteractions());
            }
        }
    }

    private void storeStates(Response response) throws NourishRequestException {
        if (isResponseOk(response)) {
            if (((StatesResponse) response.body()).getStates() != null) {
                session.saveContractEntries(((StatesResponse) response.body()).getStates());
            }
        }
    }

    @Override
    public void attach(ApiSyncer syncer, SettingsListener listener, int jobIndex) {
        super.attach(syncer, listener, jobIndex);
        // The tasks are queued in this order, but as three separate tasks, so none of them waits
        // on another's result here.
        runOnScheduler(()-> syncInteractions());
        runOnScheduler(()-> syncInteractionActions());
        runOnScheduler(()-> syncStates());
    }
}
