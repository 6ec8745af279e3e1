/*
 * Reuses the dashboard test's opener to sign in and open a resident's dashboard. It then goes
 * through the profile to the circle-of-care screen and checks that one contact's texts appear side
 * by side and in order.
 */
package uk.co.elladex.carerapp.ui.solbevan;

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
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileActivity;

/**
 * The profile's circle-of-care tab lists the resident's family and friends with their numbers.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SolbeVanActivityTest {

    /**
     * Shared by the class's test and passed to the opener, so the same seeded records are used
     * throughout.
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
    public void theCircleOfCareListsTheDaughter() {
        Host host = ClientDashboardTest.openMargaret(backend);
        host.tap(R.id.about_me_sections);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ClientProfileActivity));
        host.tap(R.id.solbe_van);
        assertTrue(host.waitFor(() -> host.onTop() instanceof SolbeVanActivity));
        // The contact list is read only after the name has appeared; the failure message shows the
        // screen's texts.
        assertTrue("circle: " + host.screen(), host.waitFor(() -> host.screen().contains("Helen Wilson")));
        // Joining with "|" lets one contains check require the texts to be adjacent and in order:
        // [..., "Family", "<name>", "Daughter", ...] becomes "...|Family|<name>|Daughter|...".
        String circle = String.join("|", host.screen());
        assertTrue(circle, circle.contains("Family|Helen Wilson|Daughter|Visits on Sundays|07700 900301 (mobile)"));
    }
}
