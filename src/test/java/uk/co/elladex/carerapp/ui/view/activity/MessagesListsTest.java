package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * After signing in as the seeded carer, the message lists (opened as the side menu's "Messages"
 * item opens them) show the seeded received and sent messages.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessagesListsTest {

    private BackendServer backend;
    private Host host;

    @Before
    public void startTheApp() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        host = Host.start(backend);
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theMessageListsShowTheSeededMessages() {
        assertTrue(host.signIn());

        // SlideMenu's "Messages" item starts this intent from the current activity.
        host.onTop().startActivity(new Intent(host.onTop(), MessagesListsActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessagesListsActivity));

        // "Handover" was sent to Sarah by Tom Baker.
        boolean shown = host.waitFor(() -> host.screen().contains("Handover"));
        assertTrue("the lists show the seeded messages: " + host.screen(), shown);
        assertTrue(host.screen().contains("Tom Baker"));
    }
}
