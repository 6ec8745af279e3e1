/*
 * Reaches the resident's dashboard through ClientDashboardTest.openMargaret, taps the about-me
 * section to open ClientProfileActivity, and waits until the joined screen texts put the status
 * label directly before its value. Polling inside waitFor, rather than checking once, gives the
 * profile time to fill in after the activity appears.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import static org.junit.Assert.assertTrue;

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
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardTest;

/**
 * The profile's care information shows the resident's status under the unit's client term.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ClientProfileStatusTest {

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
    public void theProfileShowsMargaretAdmitted() {
        Host host = ClientDashboardTest.openMargaret(backend);
        host.tap(R.id.about_me_sections);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ClientProfileActivity));
        // Label and value are matched as neighbouring texts with "|" between them, so any text
        // placed between the two would fail the match.
        assertTrue("profile: " + host.screen(), host.waitFor(() -> String.join("|", host.screen()).contains("Resident status|Admitted")));
    }
}
