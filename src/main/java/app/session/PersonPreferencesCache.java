/*
 * Keeps one person's shared preferences in memory and mirrors them as JSON in an encrypted
 * PrefsStore entry. The constructor fills the in-memory copy from storage. setPreferences replaces
 * that copy from a fuller preferences object and commits it at once. reload and clear drop the
 * copy, so the next read goes to storage or to a fresh default. buildLastSeenApis stands apart: it
 * turns a client-to-date map into request objects after stamping the current page as seen now.
 */
package app.session;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.events.SessionUpdatedEvent;

import uk.co.elladex.carerapp.data.api.model.ClientsLastSeenApi;
import uk.co.elladex.carerapp.data.api.model.PersonPreferencesApi;
import uk.co.elladex.carerapp.data.api.model.PersonSharedPreferencesApi;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class PersonPreferencesCache {

    private final Gson gson;
    private final PrefsStore store;
    /**
     * Null until loaded, and again after clear; getPreferences never fills it, so after clear each
     * call builds a new default object.
     */
    private PersonSharedPreferencesApi cachedPreferences;

    PersonPreferencesCache(Gson gson, PrefsStore store) {
        this.gson = gson;
        this.store = store;
        loadPreferences();
    }

    private void savePreferences() {
        store.putStringSync(gson.toJson(getPreferences()));
    }

    private void loadPreferences() {
        cachedPreferences = getPreferences();
    }

    /**
     * Changes the caller's map: pageClientId is set to the current time, replacing any date it
     * had. Null dates become an empty lastSeen string, and entries come out in HashMap order.
     * Example: {3=null, 7=d} with pageClientId 5 gives three objects: 3 with "", 5 with now
     * formatted, 7 with d formatted.
     */
    public List buildLastSeenApis(int pageClientId, HashMap<Integer, Date> dates) {
        List<ClientsLastSeenApi> apis = new ArrayList<>();

        // Add the current timestamp page (which we've viewed)
        Date pageLastViewedAt = Calendar.getInstance()
                .getTime();
        dates.put(pageClientId, pageLastViewedAt);

        // Now, build the API collection, cycling through each page
        for (Map.Entry<Integer, Date> entry : dates.entrySet()) {

            Integer clientId = entry.getKey();
            final String lastSeenAt;
            if (entry.getValue() != null) {
                lastSeenAt = TimeAdapter.formatDate(entry.getValue());
            } else {
                lastSeenAt = "";
            }

            ClientsLastSeenApi api = new ClientsLastSeenApi();
            api.setId(clientId);
            api.setLastSeen(lastSeenAt);
            apis.add(api);
        }

        return apis;
    }

    public PersonSharedPreferencesApi getPreferences() {

        if (cachedPreferences != null) {
            return cachedPreferences;
        } else if (store.contains()) {
            return gson.fromJson(store.getString(), PersonSharedPreferencesApi.class);
        }

        return new PersonSharedPreferencesApi();
    }

    public void setPreferences(PersonPreferencesApi preferencesApi) {
        final String string = gson.toJson(preferencesApi);
        // Serialises the whole object and keeps only its shared_preferences member. If that member
        // is missing, Gson yields null for the cache, and the save below falls back to what
        // getPreferences reads from storage.
        com.google.gson.JsonElement sharedPrefs = new com.google.gson.JsonParser().parse(string).getAsJsonObject().get("shared_preferences");
        cachedPreferences = gson.fromJson(sharedPrefs, PersonSharedPreferencesApi.class);
        savePreferences();
    }

    /**
     * Drops the in-memory copy so the next read comes from the stored entry.
     */
    public void reload() {
        cachedPreferences = null;
        loadPreferences();
    }

    /**
     * Forgets the preferences in memory and in storage, as on sign-out.
     */
    public void clear() {
        cachedPreferences = null;
        store.clear();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SessionUpdatedEvent sessionUpdatedEvent) {
        // EventBus calls this on the main thread for each SessionUpdatedEvent it delivers here;
        // storage is rewritten from the current preferences.
        savePreferences();
    }
}
