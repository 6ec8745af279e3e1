/*
 * Static setters that write a NotificationMessageHandler's dependencies (analytics, feature flags,
 * two maps, a JobCallback and the session) straight into its fields. Each setter must run before
 * the handler's code reads that field. None of them checks for null, and a repeated call simply
 * overwrites the earlier value.
 */
package uk.co.elladex.carerapp.business.notifications;

import app.analytics.InteractionListener;
import app.forms.JobCallback;
import app.util.Session;
import app.config2.FeatureFlags;

import java.util.Map;

public abstract class NotificationMessageHandlerMembersInjector {
    public static void setAnalytics(NotificationMessageHandler instance, InteractionListener analytics) {
        instance.analytics = analytics;
    }

    public static void setFeatureFlags(NotificationMessageHandler instance, FeatureFlags featureFlags) {
        instance.featureFlags = featureFlags;
    }

    /**
     * The caller's map reference is stored as is, so later changes made through that map are
     * visible to the handler.
     */
    public static void setNotificationMap(NotificationMessageHandler instance, Map notificationMap) {
        instance.notificationMap = notificationMap;
    }

    public static void setResourceHandlerMap(NotificationMessageHandler instance, Map resourceHandlerMap) {
        instance.resourceHandlerMap = resourceHandlerMap;
    }

    public static void setServerSlugUtils(NotificationMessageHandler instance, JobCallback serverSlugUtils) {
        instance.serverSlugUtils = serverSlugUtils;
    }

    public static void setSession(NotificationMessageHandler instance, Session session) {
        instance.session = session;
    }
}
