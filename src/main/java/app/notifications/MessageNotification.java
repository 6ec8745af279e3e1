/*
 * Shows a notification for a message id every time it is asked. It sets an icon and a tap action
 * that opens MessageDetailsActivity, passing the id as the "message_id" extra, with the current
 * counter value as the request code.
 */
package app.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.config2.PendingIntentProvider;

import uk.co.elladex.carerapp.business.notifications.AppNotificationManager;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;

public class MessageNotification extends NotificationHandler {

    public MessageNotification(Context context, AppNotificationManager sender) {
        super(context, sender);
    }

    @Override
    protected boolean shouldShow(int messageId) {
        // Always returns true, so every call to show sends a notification.
        builder.setSmallIcon(2131231268);
        Intent messageIntent = new Intent(context, MessageDetailsActivity.class);
        messageIntent.putExtra("message_id", messageId);

        PendingIntent resultPendingIntent = new PendingIntentProvider()
                .getActivityIntent(context, counter.get(), messageIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        return true;
    }
}
