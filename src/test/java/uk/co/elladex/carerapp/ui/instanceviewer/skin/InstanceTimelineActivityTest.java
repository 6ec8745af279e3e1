package uk.co.elladex.carerapp.ui.instanceviewer.skin;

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
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineActivity;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineIntent;

/**
 * After signing in, the skin instances of Arthur Green (opened as his timeline's skin button opens
 * them) list his seeded pressure sore on the left heel.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InstanceTimelineActivityTest {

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
    public void theTimelineOfOneInstanceShowsItsInteractions() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // SkinInstanceListViewHolder.openInstance starts this intent for the tapped instance.
        host.onTop().startActivityForResult(new InstanceTimelineIntent(host.onTop(), 201, 700, false),
                InstanceTimelineIntent.defaultLimit);
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InstanceTimelineActivity));

        boolean shown = host.waitFor(() -> host.screen().contains("Wound care"));
        assertTrue("the timeline shows the instance's interaction: " + host.screen(), shown);
        assertTrue(host.screen().contains("Dressing changed on the left heel"));
    }
}
