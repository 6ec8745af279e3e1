/*
 * Base class for notifications shown through the app's notification manager. On each show call it
 * increases a per-instance counter and rebuilds the shared builder with the title and message. It
 * then lets the subclass's shouldShow adjust the builder and decide whether to send, and sends
 * using the counter value as the notification id.
 */
package app.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

import uk.co.elladex.carerapp.business.notifications.AppNotificationManager;

public abstract class NotificationHandler {

    /**
     * Starts at 0, so the first notification id is 1. Each show call moves it on, so notifications
     * from one handler get separate ids.
     */
    protected final AtomicInteger counter = new AtomicInteger();
    protected final Context context;
    protected final AppNotificationManager sender;
    /**
     * Null until the first show call, and replaced on each one, so shouldShow always works on a
     * builder for the current title and message.
     */
    protected NotificationCompat.Builder builder;

    public NotificationHandler(Context context, AppNotificationManager sender) {
        this.context = context;
        this.sender = sender;

        new NotificationChannelSetup(context);
    }

    private void buildNotification(String title, String message) {
        builder = new NotificationCompat.Builder(context, NotificationChannelSetup.CHANNEL_MAIN)
                .setDefaults(23)
                .setColor(ContextCompat.getColor(context, 2131100550))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
    }

    private void incrementCounter() {
        counter.incrementAndGet();
    }

    private void sendNotification() {
        sender.notify(counter.get(), builder.build());
    }

    protected abstract boolean shouldShow(int arg);

    public void show(String title, String message, int arg) {
        // The counter is increased before shouldShow runs, so the subclass's pending intent and
        // the sent notification use the same id.
        incrementCounter();
        buildNotification(title, message);
        if (shouldShow(arg)) {
            sendNotification();
        }
    }
}
