/*
 * Opens a resident's dashboard through openMargaret and checks its sections by joining the
 * screen's texts with "|", so neighbouring labels and values are matched as one string.
 * openMargaret signs in, waits for the resident's row from ResidentsListTest.rowFor, taps it,
 * waits for ClientDashboardActivity and returns the Host; the profile tests reuse it as their
 * starting point.
 */
package uk.co.elladex.carerapp.ui.clientdashboard;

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
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListTest;

/**
 * Tapping Margaret Wilson in the residents list opens her dashboard with its care-plan sections.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ClientDashboardTest {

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
    public void theDashboardShowsTheCarePlanSections() {
        Host host = openMargaret(backend);
        // Waits for a late section so the sections checked below have been drawn before the single
        // snapshot is joined.
        assertTrue("dashboard: " + host.screen(), host.waitFor(() -> host.screen().contains("Medical conditions")));
        String dashboard = String.join("|", host.screen());
        // Joining with "|" makes the match depend on order: the abilities header, the empty
        // message and the allergies header must be adjacent texts.
        assertTrue(dashboard, dashboard.contains("ABILITIES|No assessments recorded|ALLERGIES"));
        // Her one risk assessment scores 3 x 3, below the high-risk mark of 12.
        assertTrue(dashboard, dashboard.contains("High risks|None"));
    }

    /** Signs in and taps Margaret's row in the residents list, which opens her dashboard. */
    public static Host openMargaret(BackendServer backend) {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // The row may appear only after sign-in has fetched the residents, hence the wait.
        assertTrue(host.waitFor(() -> ResidentsListTest.rowFor(host, "Margaret Wilson") != null));
        host.onTop().onUserInteraction();
        // rowFor is called again because the waitFor lambda keeps no result; the row found is
        // clicked directly.
        ResidentsListTest.rowFor(host, "Margaret Wilson").performClick();
        assertTrue(host.waitFor(() -> host.onTop() instanceof ClientDashboardActivity));
        return host;
    }
}
