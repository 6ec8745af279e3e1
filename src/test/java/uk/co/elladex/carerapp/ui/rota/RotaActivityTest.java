package uk.co.elladex.carerapp.ui.rota;

import static org.junit.Assert.assertTrue;

import app.rota.RotaIntent;
import backend.BackendServer;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;

/**
 * After signing in as the seeded carer, the weekly rota (opened as the residents list's rota
 * dialog opens it) shows this week's seeded shifts, fetched for the week as day/month/year.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RotaActivityTest {

    private BackendServer backend;
    private Host host;

    @Before
    public void startTheApp() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        host = Host.start(backend);
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void theRotaShowsTheSeededShifts() {
        assertTrue(host.signIn());

        // The residents list's rota dialog starts this intent when its positive button is pressed.
        host.onTop().startActivity(new RotaIntent(host.onTop()));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof RotaActivity));

        // Today's "Early" (07:00 - 15:00) and "Late" shifts.
        boolean shown = host.waitFor(() -> host.screen().contains("Late"));
        assertTrue("the rota shows the seeded shifts: " + host.screen(), shown);
        assertTrue(host.screen().contains("07:00 - 15:00"));
    }
}
