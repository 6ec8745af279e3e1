/*
 * Opens the seeded interaction with host.openInteraction and lays out the screen, then checks that
 * the footer's snooze button is shown with a non-zero size before tapping it to reach
 * SnoozeInteractionActivity. Without layOut every view reports a width and height of 0, so the
 * size check depends on that call.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import static org.junit.Assert.assertTrue;

import android.view.View;
import backend.BackendServer;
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
import uk.co.elladex.carerapp.ui.snooze.SnoozeInteractionActivity;

/**
 * On Arthur's laid-out fluid intake form, the footer's snooze control has its placeholder's size,
 * so a user can see and tap it, and tapping it opens the snooze screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FooterSnoozeControlTest {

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
    public void theSnoozeControlShowsAndOpensTheSnoozeScreen() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);

        View snooze = host.layOut().findViewById(R.id.snoozeActionButton);
        // isShown alone passes for a view of zero size, so the width and height are required to be
        // positive as well.
        assertTrue(snooze.isShown() && snooze.getWidth() > 0 && snooze.getHeight() > 0);
        host.tap(R.id.snoozeActionButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof SnoozeInteractionActivity));
    }
}
