package crashlytics.analytics;

import android.os.Bundle;

/**
 * Stands in when analytics is absent, logging each skipped event and discarding it.
 */
public class NoOpAnalyticsLogger implements N3.a_2 {

    @Override
    public void a(String event, Bundle payload) {
        M3.b_2.f().b("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }

}
