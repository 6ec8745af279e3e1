/*
 * Static setter for the PrefsStore that GetLastSyncedTime.onRun reads.
 */
package uk.co.elladex.carerapp.business.sync;

import app.session.PrefsStore;

public abstract class GetLastSyncedTimeMembersInjector {
    public static void setLastSyncedTimePrefs(GetLastSyncedTime instance, PrefsStore lastSyncedTimePrefs) {
        instance.lastSyncedTimePrefs = lastSyncedTimePrefs;
    }
}
