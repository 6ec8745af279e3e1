/*
 * Sends the session's shared preferences for the current person, namely the last-seen clients and
 * the accessibility mode, to the people API. onRun injects the job through the application reached
 * from the Context, copies the values from UserSession into fields, builds a nested JSON object
 * from them and executes the update. A person id of 0 ends the run without a request.
 * singleInstanceBy keeps at most one such update waiting in the queue.
 */
package uk.co.elladex.carerapp.business.job.api;

import android.content.Context;

import com.birbit.android.jobqueue.Params;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.service.PeopleApi;
import network.callback.JobPriorities;
import app.session.UserSession;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.PersonSharedPreferencesApi;
import uk.co.elladex.carerapp.data.api.model.response.PersonPreferencesResponse;

public class PutRemotePersonPreferencesJob extends PostDataAbstractJob<PersonPreferencesResponse> {
    private final Context context;
    public UserSession preferenceHelper;
    public Gson gson;
    public PeopleApi service;
    private int personId;
    private String clientsLastSeenJson;
    private String accessibilityMode;

    public PutRemotePersonPreferencesJob(final Context context) {
        super(new Params(JobPriorities.HIGH).groupBy("update-preferences").singleInstanceBy("update-preferences"));
        this.context = context;
    }

    /**
     * Sends the JSON text as the request body with a UTF-8 JSON media type.
     */
    private RequestBody createBody(JSONObject preferencesJson) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), preferencesJson.toString());
    }

    /**
     * Produces, for person 5,
     * {"person_preference":{"person_id":5,"shared_preferences":{"clients_last_seen":[...],"accessibility_mode":...}}};
     * accessibility_mode holds Gson's JSON text as a string value, so true becomes the string
     * "true".
     */
    private JSONObject createJsonObject() throws Throwable {
        JSONObject propertiesJson = new JSONObject();
        JSONObject personPreferenceProperty = new JSONObject();
        JSONObject sharedPreferencesProperty = new JSONObject();
        personPreferenceProperty.put("person_id", personId);
        // A null list is sent as an empty array rather than left out; the JSONArray constructor
        // parses Gson's output and throws if that output is not a JSON array.
        sharedPreferencesProperty.put("clients_last_seen",
                this.clientsLastSeenJson != null ? new JSONArray(this.clientsLastSeenJson) : new JSONArray());
        sharedPreferencesProperty.put("accessibility_mode", this.accessibilityMode);
        personPreferenceProperty.put("shared_preferences", sharedPreferencesProperty);
        propertiesJson.put("person_preference", personPreferenceProperty);
        return propertiesJson;
    }

    @Override
    public int initialBackoffInMs() {
        return 200;
    }

    @Override
    public void onRun() throws Throwable {
        // Injection happens here, at the start of the run, rather than in an inject override, so
        // the injected fields are only needed from this point on.
        CarerApplication.from(context).getServiceComponent().handlePutRemotePersonPreferencesJob(this);
        PersonSharedPreferencesApi sharedPreferencesApi = preferenceHelper.getSessionState().getSharedPreferences();
        // The preferences are read before the id check, so a session without preference state
        // fails here even when the id would be 0.
        personId = preferenceHelper.getPerson().getId();
        this.clientsLastSeenJson = sharedPreferencesApi.getClientsLastSeen() != null
                ? this.gson.toJson(sharedPreferencesApi.getClientsLastSeen()) : null;
        this.accessibilityMode = this.gson.toJson(sharedPreferencesApi.isAccessibilityMode());
        // An id of 0 ends the run without a request and without any error.
        if (personId == 0) {
            return;
        }
        JSONObject propertiesJson = createJsonObject();
        // The response is not inspected, and no callback is invoked on success.
        ApiResponseUtils.executeRequest(service.updatePersonPreferences(personId, createBody(propertiesJson)));
    }

    public void setPreferenceHelper(UserSession preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }
}
