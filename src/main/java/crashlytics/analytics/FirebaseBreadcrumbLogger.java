package crashlytics.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import O3.a_2;

/**
 * Turns analytics events into breadcrumb strings once a receiver has been registered through a().
 */
public class FirebaseBreadcrumbLogger implements N3.b_2, O3.b_2 {

    private a_2 receiver;
    
    /**
     * Every bundle key is copied into "parameters", and the event name is stored beside it under
     * "name".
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
    public void a(a_2 bridge) {
        receiver = bridge;
        M3.b_2.f().b("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void b(String event, Bundle bundle) {
        // Events that arrive before a receiver is registered are dropped, not queued.
        if (receiver != null) {
            try {
                // The "$A$:" prefix marks the breadcrumb as an analytics event; a serialization
                // failure is logged and the event is skipped.
                receiver.a("$A$:" + buildEventJson(event, bundle));
            } catch (JSONException exception) {
                M3.b_2.f().i("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }

}
