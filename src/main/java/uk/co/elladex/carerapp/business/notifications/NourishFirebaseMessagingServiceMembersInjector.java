/*
 * Static setters that fill a NourishFirebaseMessagingService's fields; setPreferences stores its
 * PrefsStore in the service's deviceToken field, and a repeated call overwrites it.
 */
package uk.co.elladex.carerapp.business.notifications;

import app.session.PrefsStore;

import com.birbit.android.jobqueue.JobManager;

public abstract class NourishFirebaseMessagingServiceMembersInjector {
    public static void setPreferences(NourishFirebaseMessagingService instance, PrefsStore preferences) {
        instance.deviceToken = preferences;
    }

    public static void setJobManager(NourishFirebaseMessagingService instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
