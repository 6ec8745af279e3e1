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

    private void signInAsTheSeededCarer() {
        host.tap(R.id.navigate_to_sign_in);
        host.type(R.id.usernameView, "sarah.jones@elmgrove.example");
        host.type(R.id.password, "CareWell-2024");
        host.tap(R.id.sign_in_button);
        assertTrue(host.waitFor(() -> host.onTop() instanceof uk.co.elladex.carerapp.ui.pin.PinActivity));
        host.type(R.id.et_pin, "246810");
        host.type(R.id.et_pin_again, "246810");
        host.tap(R.id.bt_confirm);
        assertTrue(host.waitFor(() -> host.onTop() instanceof uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity));
    }

    @Test
    public void theMessageListsShowTheSeededMessages() {
        signInAsTheSeededCarer();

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
