/*
 * Walks the compose flow. From the message lists it opens the composer, types a subject and body,
 * picks a recipient on the carer picker and sends. The same composer instance is kept so the test
 * can check two things: the picker returns to it, and it is destroyed once sending goes back to
 * the lists. The stored message is then read straight from the backend as record 10, with receiver
 * 101 among its receiver ids.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.view.activity.MessagesListsTest.click;
import static uk.co.elladex.carerapp.ui.view.activity.MessagesListsTest.withText;

import android.app.Activity;
import backend.BackendServer;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity;

/**
 * Composing a new message to a chosen carer and sending it: the backend stores it, the composer
 * closes and Back from the message lists leads to the residents list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageSendActivityTest {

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
    public void aComposedMessageReachesTheBackend() {
        Host host = MessagesListsTest.openMessages(backend);
        click(withText(host, "New message"), host);
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessageSendActivity));
        // Kept so later checks can tell this composer from any new one. The picker must return to
        // this instance, and sending must destroy it.
        Activity composer = host.onTop();
        host.type(R.id.activity_send_message_subject, "Night shift");
        host.type(R.id.activity_send_message_body, "Margaret slept well.");

        host.tap(R.id.activity_send_message_recipients);
        assertTrue(host.waitFor(() -> host.onTop() instanceof AssignCarerActivity && host.screen().contains("Tom Baker")));
        click(withText(host, "Tom Baker"), host);
        // On the picker, R.id.action confirms the chosen carer. On the composer, the same id sends
        // the message, as the later tap shows.
        host.tap(R.id.action);
        assertTrue(host.waitFor(() -> host.onTop() == composer && host.screen().contains("Tom Baker")));

        host.tap(R.id.action);
        assertTrue("the backend keeps the message", host.waitFor(() -> {
            JsonObject sent = backend.record("messages", 10);
            // The record is null until the message arrives, so the null check keeps the poll from
            // throwing. receiver_ids is matched as JSON text, so any receiver id containing 101
            // also passes.
            return sent != null && "Night shift".equals(sent.get("subject").getAsString())
                    && sent.get("receiver_ids").toString().contains("101");
        }));

        // Sending goes back to the lists the composer was opened from, which clears it away.
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessagesListsActivity && composer.isDestroyed()));
        host.onTop().onBackPressed();
        assertTrue("back leads to the residents list", host.waitFor(() -> host.onTop() instanceof ResidentsListActivity));
    }
}
