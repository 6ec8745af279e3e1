/*
 * Handles one push message in the background. It first checks that the message's slug, with one
 * trailing digit removed, matches the current slug. It then finds the resource type and id,
 * schedules a fetch through the scheduler registered for that type, and shows a notification if
 * the fetched list is non-empty. The message data is the only serialised state. The lookup maps,
 * session, flags and analytics are transient and must be injected before onRun.
 */
package uk.co.elladex.carerapp.business.notifications;

import app.util.Session;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.elladex.carerapp.CarerApplication;

import app.analytics.InteractionListener;
import app.forms.JobCallback;
import app.forms.StringUtils;
import app.config2.FeatureFlags;
import app.notifications.NotificationHandler;
import org.apache.commons.collections4.CollectionUtils;

public class NotificationMessageHandler extends NotificationBaseJob {

    transient JobCallback serverSlugUtils;

    transient Map<String, RemoteJobScheduler> resourceHandlerMap;

    transient Map<String, NotificationHandler> notificationMap;

    transient Session session;

    transient FeatureFlags featureFlags;

    transient InteractionListener analytics;

    final private HashMap<String, String> data;

    public NotificationMessageHandler(HashMap<String, String> messageData) {

        super();

        this.data = messageData;
    }

    /**
     * Strips a single trailing digit: "abc1" becomes "abc" and "abc12" becomes "abc1". Null or
     * empty slugs are returned unchanged.
     */
    private String getServerSlug(){
        String slug = data.get("slug");

        if(!StringUtils.isEmpty(slug) && Character.isDigit(slug.charAt(slug.length() - 1)))
            slug = slug.substring(0, slug.length() - 1);

        return slug;
    }

    private void handleResourcesAndBuildNotification(){
        String key = data.get("key");
        String text = data.get("text");
        String resourceIdStr = null;
        String resourceType = data.get("resource_type");
        String payload = data.get("payload");

        // The title uses the top-level resource_type, read before the payload fallback below. When
        // key is null, the title is just that type.
        String title = key != null
                ? String.format("%s %s", StringUtils.formatKey(key), resourceType)
                : resourceType;

        //check payload for resource type and id
        if(resourceType == null && payload != null){

            // getString throws when a key is absent. A payload that has a type but no id therefore
            // keeps the type and falls back to the top-level resource_id below.
            try {
                JSONObject jsonObject = new JSONObject(payload);
                resourceType = jsonObject.getString("resource_type");
                resourceIdStr = jsonObject.getString("resource_id");
            } catch (JSONException e) {
                analytics.recordException(e);
            }
        }

        // If no scheduler is registered for the type, including when no type was found at all,
        // nothing is fetched or shown.
        RemoteJobScheduler scheduler = resourceHandlerMap.get(resourceType);
        if(scheduler == null)
            return;

        if(resourceIdStr == null)
            resourceIdStr = data.get("resource_id");

        // The id must be numeric and a user must be signed in; otherwise the message is dropped
        // here.
        if(resourceIdStr == null || !StringUtils.isNumeric(resourceIdStr) || session.getUser() == null)
            return;

        final int resourceId = Integer.parseInt(resourceIdStr);
        // The schedulers fetch the record within the signed-in organisation unit.
        final int organisationUnitId = session.getCurrentResident().getId();
        final NotificationHandler notificationHandler = notificationMap.get(resourceType);

        //fetch the resource and show notification
        scheduler.scheduleRemoteData(organisationUnitId, resourceId, list -> {
            // notificationHandler was looked up before scheduling, so for a type without a handler
            // nothing is shown even when data comes back.
            if (notificationHandler != null && CollectionUtils.isNotEmpty(list)
                    && featureFlags.isEnabled(FeatureFlags.NOTIFICATIONS))
                notificationHandler.show(title, text, resourceId);
        });
    }

    //checks if the notification is meant for the currently logged in user
    private boolean isMessageForCurrentUser(){

        String slug = getServerSlug();

        return serverSlugUtils.getCurrentSlug().equals(slug);
    }

    @Override
    public void inject(CarerApplication app) {
        app.getAppComponent().injectNotificationMessage(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Empty data is recorded as an exception and returned from rather than thrown, so the job
        // completes instead of being retried.
        if(data.size() <= 0){
            analytics.recordException(new Throwable("No data in message."));
            return;
        }

        if(isMessageForCurrentUser())
            handleResourcesAndBuildNotification();
    }

}
