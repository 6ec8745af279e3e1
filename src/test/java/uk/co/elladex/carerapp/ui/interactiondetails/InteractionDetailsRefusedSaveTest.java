/*
 * Makes two refused saves against the seeded backend and reads each record back from the backend
 * afterwards to prove nothing was sent. The first save clears the required amount. The second
 * edits the note of a closed record, whose stored note must stay unchanged.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import static org.junit.Assert.assertEquals;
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

/**
 * Saves the app refuses, with the reason on screen and nothing sent: a required value left empty
 * (named in the message), and a change to a closed record that holds a data point (locked).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionDetailsRefusedSaveTest {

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
    public void refusedSavesSayWhyAndSendNothing() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);
        // Typing an empty string clears the seeded amount, so the required-value check fires.
        host.type(R.id.value_text, "");
        host.tap(R.id.footerSaveButton);
        assertTrue(host.waitFor(() -> host.screen().contains("Amount drunk is required")));
        // The record is read from the backend itself, and a state still "planned" shows the
        // refused save never reached it.
        assertEquals("planned", Host.field(backend.record("interactions", 5002), "state"));

        // The second case reopens a different interaction in the same signed-in session.
        host.openInteraction(5003, 201);
        host.type(R.id.publicNote, "Only a few sips of tea, then a glass of milk");
        host.tap(R.id.footerSaveButton);
        assertTrue(host.waitFor(() -> host.screen().contains("This interaction is locked and can no longer be changed")));
        // The stored note is still the seeded text and not the edited one, so the locked save sent
        // nothing.
        assertEquals("Only a few sips of tea", Host.field(backend.record("interactions", 5003), "note_public"));
    }
}
