/*
 * Implements the event-logger interface for when no analytics connector exists: each logEvent call
 * discards its event and payload and only writes a debug message.
 */
package crashlytics.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class NoOpAnalyticsLogger implements AnalyticsEventLogger {

    @Override
    public void logEvent(String event, Bundle payload) {
        Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }

}
