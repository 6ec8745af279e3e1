/*
 * Reports errors to AppSignal. logError and reportFailedResponse build an AppSignalAttribute from
 * the request details, the signed-in person, their organisation unit ids, the app version and the
 * API domain. send then wraps it with the current date, severity and group into an
 * AppSignalLogRequest and posts it through Retrofit. Delivery results stay inside the callback;
 * callers get nothing back.
 */
package uk.co.elladex.carerapp.appSignal;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.di2.AppSignalLogApi;
import app.session.UserSession;
import app.util.Session;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.elladex.carerapp.appSignal.data.AppSignalAttribute;
import uk.co.elladex.carerapp.appSignal.data.AppSignalLogRequest;
import uk.co.elladex.carerapp.appSignal.data.AppSignalLogRequestKt;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * Sends error entries to AppSignal's log endpoint, tagged with the signed-in user, their
 * organisation units and the API domain, so failures seen on devices can be traced.
 */
public class AppSignalHelper {
    private static final String TAG = "AppSignalHelper";
    /**
     * Every entry goes out with severity "error" in group "app".
     */
    private static final String SEVERITY_ERROR = "error";
    private static final String GROUP_APP = "app";
    /**
     * Key of the AppSignal app that receives the entries; it is a deployment setting that the
     * sources do not hold.
     */
    private static final String APP_KEY = "";

    private final AppSignalLogApi appSignalLogApi;
    private final UserSession userSession;
    private final Session session;

    public AppSignalHelper(AppSignalLogApi appSignalLogApi, UserSession userSession, Session session) {
        this.appSignalLogApi = appSignalLogApi;
        this.userSession = userSession;
        this.session = session;
    }

    /**
     * Sends the message as an error entry without request details.
     */
    public void logError(String message) {
        // The URL, method and status code attributes are all null here.
        send(message, createAttributes(null, null, null));
    }

    /**
     * Sends an error entry for a call that came back unsuccessful, with its URL, method and status
     * code. The error body is left unread, so the caller can still parse it.
     */
    public void reportFailedResponse(Response response) {
        // The raw OkHttp response gives the request that produced it; its toString becomes the
        // entry's message.
        okhttp3.Response raw = response.raw();
        Request request = raw.request();
        send(raw.toString(), createAttributes(request.url().toString(), request.method(),
                String.valueOf(response.code())));
    }

    private AppSignalAttribute createAttributes(String url, String requestMethod, String responseCode) {
        // Null when no one is signed in, which leaves the user id attribute null.
        Person person = userSession.getPerson();
        return new AppSignalAttribute(url, requestMethod, responseCode, organisationUnitIds(),
                new AppSignalAttribute().getAppVersion(), session.getApiDomain(),
                person != null ? String.valueOf(person.getId()) : null);
    }

    /**
     * The user's organisation unit ids joined with commas, e.g. "3,7".
     */
    private String organisationUnitIds() {
        List<String> ids = new ArrayList<>();
        // The collection is cast unchecked; an element that is not an OrganisationUnit throws
        // ClassCastException here.
        for (OrganisationUnit unit : (Collection<OrganisationUnit>) userSession.getOrganisationUnits()) {
            ids.add(String.valueOf(unit.getId()));
        }
        // No units give an empty string.
        return TextUtils.join(",", ids);
    }

    /**
     * Posts in the background; a failure to deliver an entry is only written to the device log,
     * so reporting never raises errors of its own.
     */
    private void send(String message, AppSignalAttribute attributes) {
        AppSignalLogRequest request = new AppSignalLogRequest(AppSignalLogRequestKt.getCurrentDate(),
                SEVERITY_ERROR, GROUP_APP, message, attributes);
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread.
        appSignalLogApi.postLogs(APP_KEY, request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A non-2xx status is logged with its code and is not retried.
                if (!response.isSuccessful()) {
                    Log.w(TAG, "log entry refused: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Covers network errors and failures to build the call or read the response.
                Log.w(TAG, "log entry not sent", t);
            }
        });
    }
}
