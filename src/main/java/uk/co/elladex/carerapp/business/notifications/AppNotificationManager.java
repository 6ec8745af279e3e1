/*
 * Thin wrapper over NotificationManagerCompat, so other classes can clear or post this app's
 * notifications without holding the compat manager.
 */
package uk.co.elladex.carerapp.business.notifications;

import android.app.Notification;

import androidx.core.app.NotificationManagerCompat;

public class AppNotificationManager {

    final private NotificationManagerCompat compatManager;

    public AppNotificationManager(NotificationManagerCompat compatManager) {
        this.compatManager = compatManager;
    }

    /**
     * Removes every notification this app has posted, as DeleteDeviceTokenJob does after clearing
     * the token.
     */
    public void cancelAll(){
        compatManager.cancelAll();
    }

    public void notify(int notificationId, Notification notification){
        compatManager.notify(notificationId, notification);
    }

}
