/*
 * Opens a resident's alarm list by signing in, starting the emergency-information screen for
 * resident 201 and tapping its toolbar counter. The test then checks that the fluid-intake alarm
 * is listed. The opener is public and static, so other tests can call it with their own backend
 * and get the Host back with the alarm list on top.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import emergencyinfo.ClientEmergencyInfoIntent;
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
import uk.co.elladex.carerapp.ui.emergencyinformation.EmergencyInformationActivity;

/** A resident's alarms, opened from the alarm counter of the toolbar of her emergency information. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AlarmListActivityTest {

    /**
     * Shared by the class's test; started once and stopped after it.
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
    public void theResidentsOpenAlarmIsListed() {
        Host host = openAlarmsOfArthur(backend);
        assertTrue("Arthur's alarm is listed: " + host.screen(), host.waitFor(() -> host.screen().contains("Fluid intake")));
    }

    /** Signs in, opens Arthur's emergency information and taps its toolbar's alarm counter. */
    public static Host openAlarmsOfArthur(BackendServer backend) {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // Arthur's dashboard opens his emergency information with this intent.
        host.onTop().startActivity(new ClientEmergencyInfoIntent(host.onTop(), 201));
        host.follow();
        // The wait also requires the counter to have a click listener, since tapping it before one
        // is set would do nothing.
        assertTrue(host.waitFor(() -> host.onTop() instanceof EmergencyInformationActivity
                && host.onTop().findViewById(R.id.counter_view).hasOnClickListeners()));
        host.tap(R.id.counter_view);
        assertTrue(host.waitFor(() -> host.onTop() instanceof AlarmListActivity));
        // Returned with AlarmListActivity on top, as the wait above proved.
        return host;
    }
}
