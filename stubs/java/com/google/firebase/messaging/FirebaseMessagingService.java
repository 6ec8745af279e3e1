package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base class, used because Firebase messaging
 * needs Google's push service and a Firebase project, which a local run does not have. The app
 * registers its subclass in the manifest with an intent filter for MESSAGING_EVENT;
 * FirebaseMessaging.deliverMessage starts that service with the message, and the service hands it
 * to onMessageReceived, then stops.
 */
public abstract class FirebaseMessagingService extends Service {

    /** The action of the intents that carry pushed messages, and of the manifest's intent filter. */
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // onStartCommand runs on the main thread, so onMessageReceived does too; Firebase
            // calls it on a background thread, so slow work there blocks the UI only in this stub.
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called on the main thread for each pushed message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Called when the push service dropped messages it could not deliver. Delivery here goes
     * straight to the service, so no message is ever dropped and this is not called.
     */
    public void onDeletedMessages() {
    }

    /**
     * Called when the push service replaces the device's token on its own. Here the token only
     * changes when the app deletes it and asks for a new one, so this is not called.
     */
    public void onNewToken(String token) {
    }
}
