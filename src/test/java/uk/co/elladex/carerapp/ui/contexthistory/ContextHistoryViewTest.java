/*
 * Opens interaction 5002 for client 201 once so the app fetches its summaries, goes back, and
 * opens the same interaction again by InteractionDetailsIntent with a client id extra. On the
 * second opening it finds the "/ 1500ml" text and reads its neighbours by position in the screen
 * list: two before is the row label and one before is the total, while the text after "Target" is
 * the share of the target reached.
 */
package uk.co.elladex.carerapp.ui.contexthistory;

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
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;

/**
 * The history table of a fluid intake sums today's closed records: 80 ml of a 1500 ml target.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContextHistoryViewTest {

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
    public void theTableShowsTodaysTotalAgainstTheTarget() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);
        // The first opening fetches the summaries; the table shows them from then on.
        host.waitFor(() -> host.screen().contains("/ 1500ml"));
        host.onTop().onBackPressed();
        // client_id is added beside the interaction id, the same 201 that openInteraction was
        // given.
        host.onTop().startActivity(new InteractionDetailsIntent(host.onTop(), 5002).putExtra("client_id", 201));
        host.follow();

        assertTrue(host.waitFor(() -> host.screen().contains("/ 1500ml")));
        java.util.List<String> screen = host.screen();
        // Offsets from indexOf assume the label, the total and the target text are consecutive;
        // indexOf returns the first match.
        assertEquals("Amount drunk", screen.get(screen.indexOf("/ 1500ml") - 2));
        assertEquals("80", screen.get(screen.indexOf("/ 1500ml") - 1));
        // 5.33 is 80 / 1500 × 100, which is 5.333…, cut to two decimals.
        assertEquals("5.33", screen.get(screen.indexOf("Target") + 1));
    }
}
