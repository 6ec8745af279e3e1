/*
 * Sends events and user properties to Firebase Analytics and Crashlytics, reading user,
 * organisation, domain and language values from the Session. initialize fetches both SDK instances
 * and must run before any event or exception call, since those use the fields directly; only
 * setOrganisationProperties, and so setUserProperties, initializes on demand. Every event path
 * builds a Bundle and goes through logEvent. trackScreenView sends nothing here;
 * InteractionTracker builds its own screen_view event from intent extras and sends it through
 * trackEventWithExtras instead.
 */
package app.analytics;

import app.util.Session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

    private final Context context;
    private final Session sessionStore;
    /**
     * Both SDK fields stay null until initialize runs.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private FirebaseCrashlytics crashlytics;

    public FirebaseAnalyticsTracker(Context context, Session sessionStore) {
        this.context = context;
        this.sessionStore = sessionStore;
    }

    private void logEvent(String event, Bundle bundle) {
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Keeps the same three keys in Analytics and Crashlytics; with no organisation unit in the
     * session each key is set to null, so values from an earlier unit are cleared rather than left
     * attached.
     */
    private void setOrganisationProperties() {
        // Running initialize here lets setUserProperties work even when initialize was never
        // called first.
        if (firebaseAnalytics == null) {
            initialize();
        }

        if (sessionStore.getOrganisationUnit() != null) {
            String ouName = sessionStore.getOrganisationUnit().getName();
            // Numeric ids are sent as strings, so an id of 42 becomes "42".
            String ouId = Integer.toString(sessionStore.getOrganisationUnit().getId());
            String orgId = Integer.toString(sessionStore.getOrganisationUnit().getOrganisationId());
            firebaseAnalytics.setUserProperty("OrganisationUnitName", ouName);
            firebaseAnalytics.setUserProperty("OrganisationUnitId", ouId);
            firebaseAnalytics.setUserProperty("OrganisationId", orgId);
            crashlytics.setCustomKey("OrganisationUnitName", ouName);
            crashlytics.setCustomKey("OrganisationUnitId", ouId);
            crashlytics.setCustomKey("OrganisationId", orgId);
        } else {
            firebaseAnalytics.setUserProperty("OrganisationUnitName", null);
            firebaseAnalytics.setUserProperty("OrganisationUnitId", null);
            firebaseAnalytics.setUserProperty("OrganisationId", null);
            crashlytics.setCustomKey("OrganisationUnitName", null);
            crashlytics.setCustomKey("OrganisationUnitId", null);
            crashlytics.setCustomKey("OrganisationId", null);
        }
    }

    @Override
    public void initialize() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public void setUserProperties() {
        setOrganisationProperties();
        // Requires a user in the session, because getUser() is dereferenced without a check.
        firebaseAnalytics.setUserProperty("UserID", Integer.toString(sessionStore.getUser().getId()));
        firebaseAnalytics.setUserProperty("OrganisationName", sessionStore.getOrganisationName());
        firebaseAnalytics.setUserProperty("api_domain", sessionStore.getApiDomain());
        firebaseAnalytics.setUserProperty("language", sessionStore.getLanguage());
        // Crashlytics gets the same id string as the UserID property, so crash reports and
        // analytics events carry one user id.
        crashlytics.setUserId(Integer.toString(sessionStore.getUser().getId()));
        crashlytics.setCustomKey("OrganisationName", sessionStore.getOrganisationName());
        crashlytics.setCustomKey("api_domain", sessionStore.getApiDomain());
        crashlytics.setCustomKey("language", sessionStore.getLanguage());
    }

    @Override
    public void trackEventWithExtras(String eventName, Pair... event) {
        Bundle bundle = new Bundle();

        // Each pair must hold a String in both first and second, or the cast throws
        // ClassCastException; a repeated key keeps the last value because Bundle puts overwrite.
        for (Pair item : event) {
            bundle.putString((String) item.first, (String) item.second);
        }

        logEvent(eventName, bundle);
    }

    /**
     * Number values go in with putSerializable and Strings with putString; any other value, null
     * included since instanceof is false for null, throws RuntimeException before anything is
     * logged.
     */
    @Override
    public void trackEventWithAttributes(final String eventName, final Map<String, Object> attributes) {
        Bundle parameters = new Bundle();

        if (attributes != null) {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                if (entry.getValue() instanceof Number) {
                    parameters.putSerializable(entry.getKey(), (Number) entry.getValue());
                } else if (entry.getValue() instanceof String) {
                    parameters.putString(entry.getKey(), (String) entry.getValue());
                } else {
                    throw new RuntimeException("We only support numbers or strings for custom attributes.");
                }
            }
        }

        // Written after the loop, so it replaces any attribute that was also named screen_name.
        parameters.putString("screen_name", eventName);

        // Every attribute call is logged under this one event name, with the caller's name carried
        // in screen_name.
        logEvent("CONTENT_VIEWED", parameters);
    }

    @Override
    public void trackEvent(String event) {
        logEvent(event, new Bundle());
    }

    @Override
    public void recordException(Throwable throwable) {
        // A null throwable is ignored; a non-null one needs initialize to have run.
        if (throwable != null) {
            crashlytics.recordException(throwable);
        }
    }

    public void trackScreenView(Activity activity, String screenDisplayName) {
        // do nothing
    }
}
