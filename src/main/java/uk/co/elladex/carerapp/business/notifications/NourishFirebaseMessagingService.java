/*
 * Receives Firebase callbacks and turns each one into a queued job. Dropped messages trigger
 * resource invalidation, and incoming messages go to NotificationMessageHandler. A new token is
 * stored and then posted. onCreate injects the job manager and token store before any callback
 * uses them.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

import uk.co.elladex.carerapp.CarerApplication;

import app.session.PrefsStore;

public class NourishFirebaseMessagingService extends FirebaseMessagingService {

    public transient PrefsStore deviceToken;

    public JobManager jobManager;

    private void injectComponents(){
        CarerApplication.from(getApplicationContext()).getAppComponent().injectFirebaseMessagingService(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectComponents();
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();

        jobManager.addJobInBackground(new NotificationDeleteMessagesHandler());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The data is copied into a HashMap because the persisted job keeps it as its own
        // serialised field.
        jobManager.addJobInBackground(new NotificationMessageHandler(new HashMap<>(remoteMessage.getData())));
    }

    @Override
    public void onNewToken(String token) {
        deviceToken.putStringAsync(token);

        jobManager.addJobInBackground(new PostDeviceTokenJob());
    }
}
