/*
 * Keeps the signed-in person's preferences in two places: the full record as JSON text in a
 * PrefsStore, and the shared part through PersonPreferencesCache, which answers every read.
 * Last-seen dates come from the cache's list of ClientsLastSeenApi entries, which lastSeenDates
 * turns into a map on every lookup. updateLastSeen changes that list, hands it back to the cache
 * and adds a background job for the upload.
 */
package app.session;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.forms.NetworkUtils;
import uk.co.elladex.carerapp.business.job.api.PutRemotePersonPreferencesJob;
import uk.co.elladex.carerapp.data.api.model.ClientsLastSeenApi;
import uk.co.elladex.carerapp.data.api.model.PersonPreferencesApi;
import uk.co.elladex.carerapp.data.api.model.PersonSharedPreferencesApi;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * The signed-in person's preferences as the server keeps them: the whole record is stored in the
 * "person-preferences" entry and its shared part (when each client was last seen) goes through
 * PersonPreferencesCache. Marking a client as seen saves locally and queues the upload.
 */
public class SessionState {

    private final Gson gson;
    private final PrefsStore store;
    private final PersonPreferencesCache preferencesCache;
    private final Context context;
    private final JobManager jobManager;

    public SessionState(Gson gson, PrefsStore store, PersonPreferencesCache preferencesCache,
                        Context context, JobManager jobManager) {
        this.gson = gson;
        this.store = store;
        this.preferencesCache = preferencesCache;
        this.context = context;
        this.jobManager = jobManager;
    }

    public PersonSharedPreferencesApi getSharedPreferences() {
        return preferencesCache.getPreferences();
    }

    /**
     * Keeps the record the server returned; its shared part replaces the cached one.
     */
    public void setPersonPreferences(PersonPreferencesApi preferences) {
        store.putStringSync(gson.toJson(preferences));
        preferencesCache.setPreferences(preferences);
    }

    /**
     * When the client was last seen before now, or null when it never was.
     */
    public Date getLastSeenDate(int clientId) {
        // Gives null both for a client with no entry and for one whose stored date is empty.
        return lastSeenDates().get(clientId);
    }

    /**
     * Records the client as seen now, saves the shared preferences and queues their upload.
     */
    public synchronized void updateLastSeen(int clientId) {
        // Builds the new last-seen list from the map of current dates. The method is synchronized,
        // so two updates on this object can't both start from the same old list.
        List clientsLastSeen = preferencesCache.buildLastSeenApis(clientId, lastSeenDates());
        PersonSharedPreferencesApi shared = preferencesCache.getPreferences();
        // Changes the cached shared object in place, then hands it back wrapped in a new record.
        shared.setClientsLastSeen(clientsLastSeen);
        PersonPreferencesApi preferences = new PersonPreferencesApi();
        preferences.setSharedPreferences(shared);
        preferencesCache.setPreferences(preferences);
        // The job is only queued here, so the local change already stands when the method returns.
        jobManager.addJobInBackground(new PutRemotePersonPreferencesJob(context));
    }

    /**
     * The care plan shows what changed since the client was last seen.
     */
    public Date getCarePlanDate(int clientId) {
        return getLastSeenDate(clientId);
    }

    public void resetCarePlanDates(int clientId) {
        // Resetting a client's care-plan date is the same as marking the client as seen now.
        updateLastSeen(clientId);
    }

    /**
     * Reads the shared preferences again from storage.
     */
    public void reload() {
        preferencesCache.reload();
    }

    /**
     * Forgets the signed-in person's preferences, in memory and in storage.
     */
    public void reset() {
        store.clear();
        preferencesCache.clear();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.hasInternetCapability(context);
    }

    private HashMap<Integer, Date> lastSeenDates() {
        HashMap<Integer, Date> dates = new HashMap<>();
        List clientsLastSeen = preferencesCache.getPreferences().getClientsLastSeen();
        if (clientsLastSeen == null) {
            return dates;
        }
        for (Object item : clientsLastSeen) {
            // The list is untyped, so each item is cast, and an item of another type throws
            // ClassCastException.
            ClientsLastSeenApi lastSeen = (ClientsLastSeenApi) item;
            // Entries without an id can't be looked up by client, so they are skipped.
            if (lastSeen.getId() == null) {
                continue;
            }
            String value = lastSeen.getLastSeen();
            // A later entry with the same id replaces an earlier one. Non-empty text goes through
            // TimeAdapter.parseZonedDateTime, and empty text maps to null.
            dates.put(lastSeen.getId(), value == null || value.isEmpty() ? null
                    : TimeAdapter.parseZonedDateTime(value));
        }
        return dates;
    }
}
