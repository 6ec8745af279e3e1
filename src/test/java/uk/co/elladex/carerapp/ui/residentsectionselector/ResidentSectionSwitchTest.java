/*
 * Checks that the section dropdown on a resident's dashboard switches to the same resident's
 * timeline. flaggedSeed writes a copy of the shared seed with two unit toggles turned on, and
 * ResidentEventsTest starts its backend from it as well. The test waits for the dashboard, opens
 * the dropdown and taps the timeline item. It then checks the new activity's client and its
 * selector label.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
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
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardTest;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListActivity;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;

/**
 * A resident's section dropdown, which the unit's new interaction cards bring: from the
 * dashboard's "About me" it opens the timeline of the same resident.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ResidentSectionSwitchTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendServer.start(flaggedSeed());
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    /** A copy of the seed whose unit has the new interaction cards and the events section on. */
    public static Path flaggedSeed() throws IOException {
        // The seed is parsed whole, so it must be valid JSON with a feature_toggles array.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // Only the first entry of feature_toggles is changed, and its feature_toggle object must
        // exist or the next line fails.
        JsonObject toggles = seed.getAsJsonArray("feature_toggles").get(0).getAsJsonObject().getAsJsonObject("feature_toggle");
        toggles.addProperty("new_interaction_cards_and_top_bar", true);
        toggles.addProperty("event_view_pws", true);
        Path copy = Files.createTempFile("seed", ".json");
        // deleteOnExit removes the copy when the JVM exits.
        copy.toFile().deleteOnExit();
        // writeString returns the path it wrote, and that path becomes the seed path.
        return Files.writeString(copy, seed.toString());
    }

    @Test
    public void theDropdownOpensTheResidentsTimeline() {
        Host host = ClientDashboardTest.openMargaret(backend);
        assertTrue(host.waitFor(() -> host.screen().contains("About me")));
        host.tap(R.id.section_selector_dropdown_toggle);
        // Opening the dropdown must leave the dashboard on top.
        assertTrue(host.onTop() instanceof ClientDashboardActivity);
        assertTrue("the dropdown is open", host.onTop().findViewById(R.id.dropdown_item_timeline).isShown());
        host.tap(R.id.dropdown_item_timeline);
        assertTrue("after the switch: " + host.screen(), host.waitFor(() -> host.onTop() instanceof InteractionListActivity));
        // The timeline is opened for client 200, the resident whose dashboard was shown.
        assertEquals(200, new InteractionListIntent(host.onTop().getIntent()).getClientId());
        // The selector on the new screen must read "Timeline", which shows the section now open.
        assertTrue("timeline: " + host.screen(), host.waitFor(() -> "Timeline".contentEquals(
                ((TextView) host.onTop().findViewById(R.id.section_selector_dropdown_item_text)).getText())));
    }
}
