/*
 * Checks the "All" entry of the residents list's status filter, then combines it with a client
 * type. Each step opens the filters popup, finds its ListView and clicks an item by position. It
 * then waits for the subtitle and the rows, using rowFor and find from ResidentsListTest.
 */
package uk.co.elladex.carerapp.ui.residentslist;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;

/**
 * The residents list's status filter "All" clears the status filter: the subtitle reads "All" and
 * the residents of the unit stay listed; with a client type as well, those of that type are listed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ResidentsListStatusAllTest {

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
    public void statusAllClearsTheStatusFilter() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // Waits until Margaret is listed before using the filters, so the popup acts on a loaded
        // list.
        assertTrue(host.waitFor(() -> ResidentsListTest.rowFor(host, "Margaret Wilson") != null));

        // The filters menu lists All, Admitted | All, Nursing, Residential; the first "All" is the status.
        host.tap(R.id.filters);
        // The popup is the latest PopupWindow Robolectric recorded, and the first ListView in it
        // holds the menu items.
        ListView items = ResidentsListTest.find(Shadows.shadowOf(host.app).getLatestPopupWindow().getContentView(), ListView.class);
        // Position 0 is the status "All"; the click is simulated with the adapter's view for that
        // position.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        // screen() holds separate texts, so contains("All") asks for a text that is exactly "All".
        assertTrue("after filter: " + host.screen(), host.waitFor(() -> host.screen().contains("All")
                && ResidentsListTest.rowFor(host, "Margaret Wilson") != null && ResidentsListTest.rowFor(host, "Arthur Green") != null));

        // Type "Residential" as well keeps Margaret, not Arthur.
        host.tap(R.id.filters);
        items = ResidentsListTest.find(Shadows.shadowOf(host.app).getLatestPopupWindow().getContentView(), ListView.class);
        // Position 4 is "Residential" in the order of the comment above: 0 All, 1 Admitted, 2 All,
        // 3 Nursing, 4 Residential.
        items.performItemClick(items.getAdapter().getView(4, null, items), 4, 4);
        assertTrue("after type: " + host.screen(), host.waitFor(() -> host.screen().contains("All, Residential")
                && ResidentsListTest.rowFor(host, "Margaret Wilson") != null && ResidentsListTest.rowFor(host, "Arthur Green") == null));
    }
}
