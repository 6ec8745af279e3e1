package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Crashlytics, used because it sends reports to Google's crash reporting
 * service under a Firebase project, which a local run does not have. Recorded exceptions go to the
 * device log (tag "FirebaseCrashlytics") with the user id and custom keys set so far.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new TreeMap<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Sets a key reported with later exceptions; a null value is reported as "". */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value == null ? "" : value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    /** Reports a caught exception. */
    public void recordException(Throwable throwable) {
        String context;
        synchronized (this) {
            context = "user " + userId + " keys " + customKeys;
        }
        // A null throwable still gives a log line here; Firebase Crashlytics ignores a null
        // throwable and records nothing.
        Log.w(TAG, "non-fatal exception, " + context, throwable);
    }
}
