/*
 * Declares the analytics calls the app makes: setup, user properties, events with pair extras or
 * attribute maps, screen views and exception reports.
 */
package app.analytics;

import android.app.Activity;

import androidx.core.util.Pair;

import java.util.Map;

public interface AnalyticsTracker {

    void initialize();

    void setUserProperties();

    void trackEventWithExtras(String event, Pair... extras);

    void trackEventWithAttributes(final String eventName, final Map<String, Object> attributes);

    void trackEvent(String event);

    void trackScreenView(Activity activity, String screenDisplayName);

    void recordException(Throwable throwable);
}
