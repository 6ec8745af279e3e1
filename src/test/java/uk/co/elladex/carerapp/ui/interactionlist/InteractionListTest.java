package uk.co.elladex.carerapp.ui.interactionlist;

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

/** A resident's interactions for today, opened as the residents list opens a resident. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionListTest {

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
    public void theResidentsDayShowsTodaysInteractions() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // ResidentsListActivity.showPersonBlocked starts this intent for the tapped resident.
        host.onTop().startActivity(new InteractionListIntent(host.onTop(), 201));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionListActivity));

        boolean shown = host.waitFor(() -> host.screen().toString().contains("Fluid intake"));
        System.out.println("SCREEN " + host.screen());
        assertTrue("the day shows Arthur's fluid intakes: " + host.screen(), shown);
    }
}
