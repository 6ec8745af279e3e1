/*
 * Static setters that fill each transient collaborator of a DeleteDeviceTokenJob, one field per
 * method. They write the fields directly, so the injector must share the job's package. A
 * persisted job read back from storage has its transient fields null again and needs them set
 * anew.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.google.firebase.messaging.FirebaseMessaging;

import app.analytics.InteractionListener;
import app.api.service.AuthApi;
import app.session.PrefsStore;

public abstract class DeleteDeviceTokenJobMembersInjector {

    public static void injectAuthService(DeleteDeviceTokenJob instance, AuthApi authService) {
        instance.authService = authService;
    }
    public static void injectDeviceToken(DeleteDeviceTokenJob instance, PrefsStore deviceToken) {
        instance.deviceToken = deviceToken;
    }
    public static void injectFirebaseInstance(DeleteDeviceTokenJob instance, FirebaseMessaging firebaseInstance) {
        instance.firebaseInstance = firebaseInstance;
    }
    public static void injectNotificationManager(DeleteDeviceTokenJob instance, AppNotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectAnalytics(DeleteDeviceTokenJob instance, InteractionListener analytics) {
        instance.analytics = analytics;
    }


}
