package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Analytics, used because it sends events to Google's analytics service
 * under a Firebase project, which a local run does not have. Events go to the device log (tag
 * "FirebaseAnalytics") with their parameters and the user properties set so far.
 */
public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new TreeMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any name and any parameters are logged as given; Firebase Analytics checks event names and
     * parameter counts and lengths against its limits.
     */
    public void logEvent(String name, Bundle params) {
        Map<String, Object> values = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        String properties;
        synchronized (userProperties) {
            properties = userProperties.toString();
        }
        Log.i(TAG, "event " + name + " " + values + " user " + properties);
    }

    /** Sets a property sent with later events; a null value removes it. */
    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }
}
