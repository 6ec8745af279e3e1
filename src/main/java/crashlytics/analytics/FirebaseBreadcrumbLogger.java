/*
 * Serializes each analytics event into a JSON breadcrumb and hands it to the handler set by
 * registerBreadcrumbHandler. Until that call, onEvent drops events without logging anything. A
 * later registration replaces the earlier handler.
 */
package crashlytics.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns analytics events into breadcrumb strings once a receiver has been registered through
 * registerBreadcrumbHandler().
 */
public class FirebaseBreadcrumbLogger implements AnalyticsEventReceiver, BreadcrumbSource {

    /**
     * Null until registerBreadcrumbHandler runs; onEvent checks it before doing any work.
     */
    private BreadcrumbHandler receiver;
    
    /**
     * Copies every bundle key into a nested parameters object beside the event name; e.g. event
     * "login" with method=email yields an object with name "login" and parameters {method:
     * "email"}.
     */
    private static String buildEventJson(String event, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        json.put("name", event);
        json.put("parameters", parameters);
        return json.toString();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler bridge) {
        receiver = bridge;
        Logger.getLogger().d("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void onEvent(String event, Bundle bundle) {
        if (receiver != null) {
            try {
                // The "$A$:" prefix goes in front of the JSON text; a serialization failure logs a
                // warning and loses only this one event.
                receiver.handleBreadcrumb("$A$:" + buildEventJson(event, bundle));
            } catch (JSONException exception) {
                Logger.getLogger().w("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }

}
