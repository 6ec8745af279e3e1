/*
 * Signs in, opens interaction 5002 for client 201 through Host.openInteraction, taps the cancel
 * button to reach CancelInteractionActivity, types a justification and saves. The backend's copy
 * of interaction 5002 is polled through Host.field until its state is cancelled, and note_public
 * is read only after that, so it is checked once the save has landed.
 */
package uk.co.elladex.carerapp.ui.cancelinteraction;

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
 * The carer cancels Arthur's planned fluid intake with a justification; the backend stores it
 * as cancelled with the justification as its note.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CancelInteractionActivityTest {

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
    public void cancellingReachesTheBackend() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);
        // The cancel button is on the interaction details screen that openInteraction leaves on
        // top.
        host.tap(R.id.cancelActionButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof CancelInteractionActivity));

        host.type(R.id.cancelJustification, "Arthur is out with his family");
        host.tap(R.id.saveButton);

        // The state is the wait condition; any other state keeps the poll going.
        assertTrue(host.waitFor(() -> "cancelled".equals(Host.field(backend.record("interactions", 5002), "state"))));
        // The typed justification must arrive verbatim in note_public.
        assertEquals("Arthur is out with his family", Host.field(backend.record("interactions", 5002), "note_public"));
    }
}
