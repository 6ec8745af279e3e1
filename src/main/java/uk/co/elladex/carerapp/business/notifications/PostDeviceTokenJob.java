/*
 * Registers this device's push token with the server while a user is signed in. A stored token is
 * posted straight away. Without one, Firebase is asked for a token, which is stored and posted
 * once the task succeeds. The post runs later on the injected Scheduler, so onRun returns before
 * the request is made and an IOException is recorded rather than retried.
 */
package uk.co.elladex.carerapp.business.notifications;

import com.birbit.android.jobqueue.Params;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import uk.co.elladex.carerapp.CarerApplication;

import app.analytics.InteractionListener;
import app.api.service.AuthApi;
import app.forms.Scheduler;
import app.session.PrefsStore;
import app.util.Session;

import network.callback.JobPriorities;

public class PostDeviceTokenJob extends NotificationBaseJob {

    public transient AuthApi authService;

    public transient PrefsStore deviceToken;

    public transient FirebaseMessaging firebaseInstance;

    public transient Session session;

    public transient Scheduler scheduler;

    transient InteractionListener analytics;

    public PostDeviceTokenJob() {
        super(new Params(JobPriorities.PRIORITY)
                .persist()
                .requireNetwork()
                .singleInstanceBy("device-tokens")
                );
    }

    private void getTokenAndPost() throws Exception {
        // The Firebase fetch is asynchronous, so onRun can finish before tokenFetched runs.
        if(deviceToken.getString() == null)
            firebaseInstance.getToken().addOnCompleteListener( this::tokenFetched );
        else
            postToken();
    }

    private void postToken()  {
        postToken(deviceToken.getString());
    }

    private void postToken(String token)  {

        // The blocking execute call is moved off the job onto the Scheduler, and only IOException
        // is caught there.
        scheduler.schedule(() -> {
            try {
                authService.registerDevice(token, "android", false).execute();
            } catch (IOException e) {
                analytics.recordException(e);
            }
        });
    }

    private void tokenFetched(Task<String> task){
        // A failed fetch ends here with nothing stored, posted or recorded.
        if(!task.isSuccessful())
            return;

        // The write is asynchronous, so the fetched token is posted directly rather than read back.
        deviceToken.putStringAsync(task.getResult());

        postToken(task.getResult());
    }

    @Override
    public void inject(CarerApplication application) {
        if(application.getServiceComponent() == null)
            application.initAppComponent();
        application.getServiceComponent().handlePostDeviceTokenJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        //check that a user is logged in
        if(session.getAuthToken() != null)
            getTokenAndPost();
    }

}
