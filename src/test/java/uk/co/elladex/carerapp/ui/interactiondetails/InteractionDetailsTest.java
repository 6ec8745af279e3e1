/*
 * Fills in the seeded planned interaction's amount, note and handover flag, saves, and reads the
 * record straight from the backend to check that each field arrived. The sync runs asynchronously,
 * so the test waits for the state "closed" before reading the other fields of the same record.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/**
 * The carer opens Arthur's planned fluid intake (as the timeline opens a saved interaction),
 * records the amount, a note and the handover flag, and saves: the screen closes and the sync
 * request brings the closed interaction to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionDetailsTest {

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
    public void savingClosesTheInteractionOnTheBackend() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // The timeline's view holder opens a saved interaction by its id and client.
        host.openInteraction(5002, 201);
        assertTrue(host.onTop() instanceof InteractionDetailsActivity);

        // The text "150" typed here must come back as a coerced_value of 150.0 in the first
        // parameter.
        host.type(R.id.value_text, "150");
        host.type(R.id.publicNote, "Drank a full cup of water");
        // Tapping toggles the flag on, and the backend then holds it as "true".
        host.tap(R.id.handoverFlag);
        host.tap(R.id.footerSaveButton);

        // Fields read before this point could still come from the planned record, so the wait for
        // "closed" has to come first.
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5002), "state"))));
        // Read again after the wait, so every field below comes from the closed record.
        JsonObject sent = backend.record("interactions", 5002);
        assertEquals("Drank a full cup of water", Host.field(sent, "note_public"));
        assertEquals("true", Host.field(sent, "handover"));
        // The amount is compared as a double with zero tolerance.
        assertEquals(150.0, sent.getAsJsonArray("parameters").get(0).getAsJsonObject().get("coerced_value").getAsDouble(), 0);
        assertTrue(host.waitFor(() -> !(host.onTop() instanceof InteractionDetailsActivity)));
    }
}
