/*
 * Checks the table view of a service's logs. From a stored interaction's form it opens the logs
 * screen, switches to the table, and reads the header and first row in screen order. The test
 * relies on screen() listing texts in layout order, so cells are located by their offset from the
 * Time header. A backend seeded once from the shared seed file serves the class.
 */
package uk.co.elladex.carerapp.ui.logs;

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

    @Test
    public void theLogsTableListsThisMonthsRecords() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        host.openInteraction(5002, 201);
        host.tap(R.id.logsActionButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServiceLogsActivity));

        // Tapping service_logs_show_table switches to the table. The wait for a column title keeps
        // the reads below from running before the table is filled.
        host.tap(R.id.service_logs_show_table);
        assertTrue(host.waitFor(() -> host.screen().contains("Amount drunk")));
        java.util.List<String> screen = host.screen();
        // Cells are found by offset from the Time header: header to header+2 are the column
        // titles, header+3 is the first row's time, and header+4 and header+5 are its answers. If
        // Time were missing, indexOf would give -1 and subList would throw instead of failing an
        // assertion.
        int header = screen.indexOf("Time");
        assertEquals(java.util.List.of("Time", "Amount drunk", "Drink"), screen.subList(header, header + 3));
        // Only the ending of the time cell is compared, so any text before " - 08:00" is free to
        // vary.
        assertTrue(screen.get(header + 3).endsWith(" - 08:00"));
        assertEquals(java.util.List.of("80.0", "[Tea]"), screen.subList(header + 4, header + 6));
    }
}
