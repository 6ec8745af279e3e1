/*
 * Unregisters this device from push messages. If a token is stored, it is sent with the api key
 * given at construction. Then the stored token, all shown notifications and the Firebase token are
 * removed, in that order. The job persists, waits for network and shares the "device-tokens"
 * single-instance id with PostDeviceTokenJob.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.Params;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import uk.co.elladex.carerapp.CarerApplication;

import app.analytics.InteractionListener;
import app.api.service.AuthApi;
import app.session.PrefsStore;

import network.callback.JobPriorities;

public class DeleteDeviceTokenJob extends NotificationBaseJob {

    public transient AuthApi authService;

    public transient PrefsStore deviceToken;

    public transient FirebaseMessaging firebaseInstance;

    public transient AppNotificationManager notificationManager;

    transient InteractionListener analytics;

    /**
     * Unlike the transient fields, this value is saved with the persisted job, so it is still
     * present after a restart.
     */
    final private String authToken;

    public DeleteDeviceTokenJob(String authToken) {
        super(new Params(JobPriorities.PRIORITY)
                .persist()
                .requireNetwork()
                .singleInstanceBy("device-tokens")
        );

        this.authToken = authToken;
    }

    @Override
    public void inject(CarerApplication application) {
        if(application.getServiceComponent() == null)
            application.initAppComponent();
        application.getServiceComponent().handleDeleteDeviceTokenJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        if(deviceToken.getString() != null){
            HashMap<String,String> options = new HashMap<>();
            options.put("X-API-KEY", authToken);
            // execute blocks. If it throws, onRun stops before the token is cleared, and the base
            // class retry runs the whole job again.
            authService.registerDeviceWithHeaders(deviceToken.getString(), "android", true, options).execute();
        }

        deviceToken.clear();

        notificationManager.cancelAll();

        firebaseInstance.deleteToken();
    }

}
