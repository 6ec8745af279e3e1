/*
 * Registers the app's main notification channel as a side effect of construction, which
 * NotificationHandler triggers for every handler it builds.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelSetup {
    /**
     * NotificationHandler's builder uses this id, so it must match the channel created below.
     */
    public static final String CHANNEL_MAIN = "nourish_main_channel";

    public NotificationChannelSetup(Context context) {
        // Channels exist only from API 26 on; below that, construction does nothing. Android
        // treats creating a channel whose id already exists as an update, not a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_MAIN, context.getString(2131952839), NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(0xFF0000FF);
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
