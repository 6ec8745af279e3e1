/*
 * Signs in, starts the main screen with MainScreenIntent as the welcome screen does, and checks
 * that it lands on HandoverActivity showing a seeded note that was marked for handover. The note
 * is only listed because the seed dates it inside the list's starting time window.
 */
package uk.co.elladex.carerapp.ui.handover;

import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import java.nio.file.Path;
import main.MainScreenIntent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;

/** The handover list, opened as the welcome screen opens it after sign-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HandoverTest {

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
    public void theHandoverListShowsTheLastHoursNotes() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // The target of MainScreenIntent is only asserted below, never named here, so the test
        // catches a change to where the main screen leads.
        host.onTop().startActivity(new MainScreenIntent(host.onTop()));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof HandoverActivity));

        // Peggy's personal care a minute ago was marked for handover; the list starts on the last 8 hours.
        boolean shown = host.waitFor(() -> host.screen().contains("Peggy was tired and stayed in bed"));
        // If the wait fails, the message includes the screen's texts.
        assertTrue("the handover shows Peggy's note: " + host.screen(), shown);
    }
}
