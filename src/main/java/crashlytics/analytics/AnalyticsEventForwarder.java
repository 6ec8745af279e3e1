/*
 * Adapts the Crashlytics event-logger interface onto an analytics connector: the constructor keeps
 * the connector, and each logEvent call passes the event name and bundle through unchanged with a
 * fixed origin tag.
 */
package crashlytics.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

/**
 * Forwards events to the analytics connector under the "clx" origin.
 */
public class AnalyticsEventForwarder implements AnalyticsEventLogger {

    private final AnalyticsConnector analyticsLogger;

    public AnalyticsEventForwarder(AnalyticsConnector analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void logEvent(String event, Bundle payload) {
        analyticsLogger.logEvent("clx", event, payload);
    }

}
