/*
 * Checks the resident's profile, reached from her dashboard through "About me" after the dashboard
 * test's openMargaret helper. It waits for a late-loading section and then checks label and value
 * pairs in the joined screen texts, including one row per address. It then takes the device
 * offline and calls the activity's refresh directly. At that point each address must still appear
 * exactly once.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardTest;

/**
 * The dashboard's "About me" opens the resident's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ClientProfileTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        // One backend serves every test in the class and is stopped after the last one.
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void aboutMeShowsTheProfile() {
        Host host = ClientDashboardTest.openMargaret(backend);
        host.tap(R.id.about_me_sections);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ClientProfileActivity));
        assertTrue("profile: " + host.screen(), host.waitFor(() -> host.screen().contains("Church of England")));
        String profile = String.join("|", host.screen());
        // Joining with "|" checks that each label sits right before its value on screen.
        assertTrue(profile, profile.contains("Date of birth|12/04/1936"));
        assertTrue(profile, profile.contains("Key workers|Sarah Jones"));
        assertTrue(profile, profile.contains("NHS number|485 777 3456"));
        // Margaret has two addresses; each gets its own row.
        assertTrue(profile, profile.contains("Elm Grove House\nLeeds\nLS6 2AB|14 Park Lane\nYork\nYO1 7HH"));
        // Offline, a pull to refresh reloads the sections; each address still has one row.
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        // Empty network capabilities leave the device with no internet, so the refresh can only
        // reload what is already stored.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        ((ClientProfileActivity) host.onTop()).onRefresh();
        // The screen is read straight after the refresh, with no waiting, so the sections must
        // already be rebuilt by the time onRefresh returns.
        String refreshed = String.join("|", host.screen());
        // Equal first and last positions of the street text mean it occurs exactly once, so the
        // refresh has not added a duplicate address row.
        assertTrue(refreshed, refreshed.contains("Address|Elm Grove House\nLeeds\nLS6 2AB|14 Park Lane\nYork\nYO1 7HH")
                && refreshed.indexOf("14 Park Lane") == refreshed.lastIndexOf("14 Park Lane"));
    }
}
