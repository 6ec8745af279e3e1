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
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;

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

    /** Signs in and opens an interaction as the timeline opens a saved one: by its id and client. */
    private static Host open(int interactionId, int clientId) {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.onTop().startActivity(new InteractionDetailsIntent(host.onTop(), interactionId).putExtra("client_id", clientId));
        host.follow();
        return host;
    }

    private static String field(JsonObject record, String key) {
        return record == null || !record.has(key) || record.get(key).isJsonNull() ? null : record.get(key).getAsString();
    }

    @Test
    public void prefillCopiesTheLastRecord() {
        Host host = open(5002, 201);
        assertTrue(host.waitFor(() -> host.onTop().findViewById(R.id.prefill_view).isShown()));
        assertTrue(host.screen().contains("Fill from the last record"));

        host.tap(R.id.prefill_view);
        assertTrue(host.screen().contains("Tea"));
        host.type(R.id.value_text, "120");
        host.tap(R.id.footerSaveButton);

        assertTrue(host.waitFor(() -> "closed".equals(field(backend.record("interactions", 5002), "state"))));
        JsonObject sent = backend.record("interactions", 5002);
        assertEquals("Only a few sips of tea", field(sent, "note_public"));
        assertTrue(sent.get("parameters").toString().contains("\"values\":[\"Tea\"]"));
    }
}
