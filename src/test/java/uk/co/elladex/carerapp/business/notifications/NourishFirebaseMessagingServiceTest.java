/*
 * Drives the push path end to end: push builds a data Bundle, hands it to
 * FirebaseMessaging.deliverMessage, then builds and starts NourishFirebaseMessagingService with
 * the next service start recorded on the application. shown scans every notification the
 * NotificationManager has posted for one whose text matches exactly, and open fires its content
 * intent and lets Host follow to the new screen. The single test runs three pushes in order, a
 * message, a known alarm and an alarm created through raiseAlarm after sign-in, each relying on
 * the same signed-in Host. The static backend is shared, so alarm 2 stays on it for the rest of
 * the class.
 */
package uk.co.elladex.carerapp.business.notifications;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import app.api.service.AuthApi;
import backend.BackendServer;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import java.nio.file.Path;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import start.Host;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;

/** Pushed message and alarm notifications are shown, and tapping one opens its screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NourishFirebaseMessagingServiceTest {

    /**
     * Shared by every test in the class; null until startTheBackend has run.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void pushedMessageAndAlarmNotificationsOpenTheirScreens() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // Taken from the app, so the Robolectric shadow of this manager sees every notification
        // the service posts.
        NotificationManager manager = host.app.getSystemService(NotificationManager.class);

        // The text passed here is what the notification is later found by, and shown compares it
        // exactly, so each push in the test uses a distinct text.
        push(host, "message", "1", "Handover");
        assertTrue("the message notification is shown", host.waitFor(() -> shown(manager, "Handover") != null));
        // shown is called again because the waitFor lambda keeps no result; it is non-null here
        // since the wait just passed.
        open(host, shown(manager, "Handover"));
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessageDetailsActivity
                && host.screen().contains("Arthur drank very little this morning, please keep offering drinks.")));

        // The alarm is fetched from the signed-in organisation unit before it is shown.
        push(host, "alarm", "1", "Target not met");
        assertTrue("the alarm notification is shown", host.waitFor(() -> shown(manager, "Target not met") != null));
        open(host, shown(manager, "Target not met"));
        assertTrue(host.waitFor(() -> host.onTop() instanceof AlarmCloseActivity && host.screen().contains("Fluid intake")));

        // An alarm raised after sign-in is new to the device: fetching it by id stores it.
        raiseAlarm();
        push(host, "alarm", "2", "Drink target not met");
        assertTrue("the new alarm's notification is shown", host.waitFor(() -> shown(manager, "Drink target not met") != null));
        open(host, shown(manager, "Drink target not met"));
        // The alarm reaches AlarmCloseActivity as a Serializable extra; checking id 2 confirms the
        // screen got the newly fetched alarm and not alarm 1.
        assertTrue(host.waitFor(() -> host.onTop() instanceof AlarmCloseActivity
                && ((Alarm) host.onTop().getIntent().getSerializableExtra("alarm")).getId() == 2));
    }

    /** Another device raises an alarm on the seeded drink (interaction 5003); the backend keeps it as alarm 2. */
    private static void raiseAlarm() throws Exception {
        // Logs in with its own Retrofit client, apart from the app's session.
        AuthApi auth = new Retrofit.Builder().baseUrl(backend.url() + "/api/v3/").client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi.class);
        String token = auth.login("sarah.jones@elmgrove.example", "CareWell-2024").execute().body().getPerson().getAuthToken();
        // The new alarm is sent the way a device sends a change: inside a sync request whose
        // resources.alarms.create list holds the record, linked to interaction 5003.
        String alarm = "{\"uuid\": \"a1a2a3a4-0000-4000-8000-000000000002\", \"interaction_id\": 5003, \"alarm_type\": \"target_not_met\", \"state\": \"alarm\"}";
        String sync = "{\"sync_request\": {\"uuid\": \"e0000000-0000-4000-8000-000000000002\", \"resources\": {\"alarms\": {\"create\": [" + alarm + "]}}}}";
        // The response is closed without being checked, so a rejected request shows up only in the
        // later assertions on alarm 2.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/v3/sync_request").header("X-API-KEY", token)
                .post(RequestBody.create(sync, MediaType.get("application/json"))).build()).execute().close();
    }

    /** A server's push about a record; the stand-in push service delivers it and the system starts the service. */
    private static void push(Host host, String type, String id, String text) {
        // Every value is a string, including resource_id, as in a data payload.
        Bundle push = new Bundle();
        push.putString("slug", "custom");
        push.putString("resource_type", type);
        push.putString("resource_id", id);
        push.putString("key", "new");
        push.putString("text", text);
        // getNextStartedService takes, and removes, the earliest service start the application has
        // recorded, so the service receives the intent this delivery produced as long as nothing
        // else started a service in between.
        FirebaseMessaging.getInstance().deliverMessage(host.app, new RemoteMessage(push));
        // create then startCommand(0, 1) runs onCreate and onStartCommand with no flags and start
        // id 1.
        Robolectric.buildService(NourishFirebaseMessagingService.class, shadowOf(host.app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    /** The notification shown with this text, or null. */
    private static Notification shown(NotificationManager manager, String text) {
        // Every posted notification is scanned, and the first match in the shadow's list is
        // returned.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so a notification without
            // EXTRA_TEXT does not match and does not throw.
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return notification;
            }
        }
        return null;
    }

    /** The user taps the notification. */
    private static void open(Host host, Notification notification) throws Exception {
        // Sends the PendingIntent the service attached, which starts the target activity; follow
        // then brings it on top.
        notification.contentIntent.send();
        host.follow();
    }
}
