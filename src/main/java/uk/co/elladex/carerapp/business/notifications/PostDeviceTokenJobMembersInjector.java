/*
 * Static setters that write analytics, the auth API, the device token store, the FirebaseMessaging
 * instance, a scheduler and the session into a PostDeviceTokenJob's fields. All of them must be
 * set before the job reads them. Each is a plain assignment with no null check, and calling a
 * setter again replaces the value held.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.google.firebase.messaging.FirebaseMessaging;

import app.analytics.InteractionListener;
import app.api.service.AuthApi;
import app.forms.Scheduler;
import app.session.PrefsStore;
import app.util.Session;

public abstract class PostDeviceTokenJobMembersInjector {
    public static void setAnalytics(PostDeviceTokenJob instance, InteractionListener analytics) {
        instance.analytics = analytics;
    }

    public static void setAuthService(PostDeviceTokenJob instance, AuthApi authService) {
        instance.authService = authService;
    }

    public static void setDeviceToken(PostDeviceTokenJob instance, PrefsStore deviceToken) {
        instance.deviceToken = deviceToken;
    }

    public static void setFirebaseInstance(PostDeviceTokenJob instance, FirebaseMessaging firebaseInstance) {
        instance.firebaseInstance = firebaseInstance;
    }

    public static void setScheduler(PostDeviceTokenJob instance, Scheduler scheduler) {
        instance.scheduler = scheduler;
    }

    public static void setSession(PostDeviceTokenJob instance, Session session) {
        instance.session = session;
    }
}
