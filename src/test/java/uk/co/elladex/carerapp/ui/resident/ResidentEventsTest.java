/*
 * Opens a resident's dashboard through a helper of another test, switches section through the
 * dropdown and checks her events screen. It starts the backend from ResidentSectionSwitchTest's
 * flagged seed, because the dropdown and the events section need those toggles on.
 */
package uk.co.elladex.carerapp.ui.resident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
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
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSwitchTest;

/**
 * A resident's events section, opened from the section dropdown of her dashboard, which the unit's
 * new interaction cards bring: her events as the backend serves them, grouped by state.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ResidentEventsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendServer.start(ResidentSectionSwitchTest.flaggedSeed());
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theEventsSectionShowsTheResidentsEvents() {
        Host host = ClientDashboardTest.openMargaret(backend);
        assertTrue(host.waitFor(() -> host.screen().contains("About me")));
        host.tap(R.id.section_selector_dropdown_toggle);
        host.tap(R.id.dropdown_item_events);
        assertTrue("after the switch: " + host.screen(), host.waitFor(() -> host.onTop() instanceof ResidentActivity));
        // The new activity's intent must carry client 200, the same resident whose dashboard was
        // open.
        assertEquals(200, new ResidentIntent(host.onTop().getIntent()).getClientId());
        // Margaret's one event in the seed: an active fall, three days ago at 15:30.
        assertTrue("events: " + host.screen(), host.waitFor(() -> String.join("|", host.screen()).contains("Active|EV-701|Fall in bedroom")));
    }
}
