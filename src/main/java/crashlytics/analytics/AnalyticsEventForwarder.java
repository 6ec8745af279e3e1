package crashlytics.analytics;

import android.os.Bundle;

/**
 * Forwards events to the analytics connector under the "clx" origin.
 */
public class AnalyticsEventForwarder implements N3.a_2 {

    private final I3.a_2 analyticsLogger;

    public AnalyticsEventForwarder(I3.a_2 analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void a(String event, Bundle payload) {
        // Every forwarded event carries the fixed origin "clx", whatever the caller is.
        analyticsLogger.a("clx", event, payload);
    }

}
