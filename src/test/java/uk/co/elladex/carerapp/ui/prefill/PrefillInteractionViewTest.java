/*
 * Checks the prefill offer on a fluid intake form. The test opens a planned interaction, taps the
 * prefill view, fills the one remaining field and saves. It then reads what the stub backend
 * stored for that interaction, polling its record because the save reaches the backend
 * asynchronously.
 */
package uk.co.elladex.carerapp.ui.prefill;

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
 * Fluid intake offers to fill the form from the resident's last record: Arthur's planned fluid
 * intake takes the drink and the note of this morning's closed one, and saves them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PrefillInteractionViewTest {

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
    public void prefillCopiesTheLastRecord() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);
        // The prefill view may appear only after the form loads, so the test waits for it to be
        // shown before checking its label.
        assertTrue(host.waitFor(() -> host.onTop().findViewById(R.id.prefill_view).isShown()));
        assertTrue(host.screen().contains("Fill from the last record"));

        host.tap(R.id.prefill_view);
        // After the tap, the copied drink is on screen at once.
        assertTrue(host.screen().contains("Tea"));
        // The form's own field: once the remote calculation is back, its rows above hold a value_text too.
        ((android.widget.TextView) host.onTop().findViewById(R.id.parameter_views).findViewById(R.id.value_text)).setText("120");
        host.tap(R.id.footerSaveButton);

        // The save is judged by the backend's record turning "closed", which is waited for because
        // the upload is not immediate.
        assertTrue(host.waitFor(() -> "closed".equals(Host.field(backend.record("interactions", 5002), "state"))));
        JsonObject sent = backend.record("interactions", 5002);
        assertEquals("Only a few sips of tea", Host.field(sent, "note_public"));
        // Checks the serialized parameters for a values array holding only "Tea" as exact JSON
        // text, so added spacing or extra values would fail it.
        assertTrue(sent.get("parameters").toString().contains("\"values\":[\"Tea\"]"));
    }
}
