/*
 * Opens the services view for a signed-in user against the stub backend and checks one service's
 * counts for today. It then pages the day with the next and previous buttons, checking the day
 * label, and checks that a row tapped on tomorrow passes tomorrow's date to the screen it starts.
 */
package uk.co.elladex.carerapp.ui.servicesview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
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

/** Today's service counts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServicesViewTest {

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
    public void todaysServicesShowTheirCounts() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        host.onTop().startActivity(new Intent(host.onTop(), ServicesViewActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof ServicesViewActivity));

        // Three fluid intakes today, Arthur's at 08:00 done, and Peggy's planned personal care.
        boolean shown = host.waitFor(() -> host.screen().containsAll(List.of("Fluid intake", "Personal care")));
        assertTrue("today's services: " + host.screen(), shown);
        // indexOf finds the first "Fluid intake" text. The next two texts must be its done count
        // and its total, in that order, so a reordered row also fails here.
        int fluid = host.screen().indexOf("Fluid intake");
        assertEquals(List.of("Fluid intake", "1 done", "3 in total"), host.screen().subList(fluid, fluid + 3));

        // The day buttons page forward and back from today.
        host.tap(R.id.next_day);
        assertTrue("after next day: " + host.screen(), host.waitFor(() -> host.screen().contains("Tomorrow")));

        // A row shown again for tomorrow's Daily checks opens tomorrow's timeline.
        assertTrue(host.waitFor(() -> host.screen().contains("Daily checks")));
        RecyclerView list = host.onTop().findViewById(R.id.recycler_view);
        // The shadow records the intent the tap starts, so its "date" extra can be read without
        // following it.
        list.getChildAt(0).performClick();
        Date opened = (Date) shadowOf(host.onTop()).getNextStartedActivity().getSerializableExtra("date");
        // The Date is converted through the system zone to a calendar day, so the comparison
        // ignores the time of day.
        assertEquals(LocalDate.now().plusDays(1), opened.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());

        // Two taps back from tomorrow step the day from +1 to 0 to -1, where the label reads
        // "Yesterday".
        host.tap(R.id.previous_day);
        host.tap(R.id.previous_day);
        assertTrue("after previous day twice: " + host.screen(), host.waitFor(() -> host.screen().contains("Yesterday")));
    }
}
