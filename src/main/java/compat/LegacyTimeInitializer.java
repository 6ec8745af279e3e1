/*
 * Abstract class with one static entry point whose call matters only for its side effect; the
 * returned set of zone ids is ignored.
 */
package compat;

import android.content.Context;

import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Prepares the ThreeTen backport that older devices use instead of java.time.
 */
public abstract class LegacyTimeInitializer {

    /**
     * Loads the backport's time-zone rules now, at start-up, rather than on the first date
     * calculation, which may run on the main thread.
     */
    public static void init(Context context) {
        ZoneRulesProvider.getAvailableZoneIds();
    }
}
