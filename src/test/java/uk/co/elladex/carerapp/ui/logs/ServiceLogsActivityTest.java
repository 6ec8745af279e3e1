package uk.co.elladex.carerapp.ui.logs;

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
 * The service logs of Arthur's fluid intake, opened from the interaction's footer, list this
 * month's records with their answers and chart the amounts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServiceLogsActivityTest {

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
    public void theLogsTableListsThisMonthsRecords() {
        Host host = open(5002, 201);
        host.tap(R.id.logsActionButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServiceLogsActivity));

        host.tap(R.id.service_logs_show_table);
        assertTrue(host.waitFor(() -> host.screen().contains("Amount drunk")));
        java.util.List<String> screen = host.screen();
        int header = screen.indexOf("Time");
        assertEquals(java.util.List.of("Time", "Amount drunk", "Drink"), screen.subList(header, header + 3));
        assertTrue(screen.get(header + 3).endsWith(" - 08:00"));
        assertEquals(java.util.List.of("80.0", "[Tea]"), screen.subList(header + 4, header + 6));
    }
}
