/*
 * Signs in, opens the alarms list from the alarm counter in the residents list's toolbar, and
 * checks that a resident with an open alarm is listed. It also checks that the counter's count
 * view on the new screen becomes visible.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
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

/** Alarms across residents, opened from the alarm counter of the residents list's toolbar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ResidentsAlarmsListActivityTest {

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
    public void theResidentWithAnOpenAlarmIsListed() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // The counter is tapped only after it has a click listener, because a tap before that
        // would start nothing.
        assertTrue(host.waitFor(() -> host.onTop().findViewById(R.id.counter_view).hasOnClickListeners()));
        host.tap(R.id.counter_view);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ResidentsAlarmsListActivity));
        assertTrue("Arthur is listed: " + host.screen(), host.waitFor(() -> host.screen().toString().contains("Arthur")));
        // The toolbar's counter keeps counting the open alarms while this screen is shown.
        TextView count = host.onTop().findViewById(R.id.counter_view).findViewById(R.id.time);
        // The count view is looked up once and then polled, so the check passes once it turns
        // visible after the alarms load.
        assertTrue("the open alarms are counted: " + host.screen(), host.waitFor(() -> count.getVisibility() == View.VISIBLE));
    }
}
