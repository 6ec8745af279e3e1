package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineActivity;

/**
 * Tapping Arthur Green's pressure sore in his skin instances opens its timeline: the header names
 * the location and the wound type as the list does, above the instance's interaction, and its
 * toggle shows the body map.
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
        Host host = SkinInstanceViewerActivityTest.openArthursSkinInstances(backend);
        RecyclerView list = host.onTop().findViewById(R.id.skin_instance_status_list);
        host.onTop().onUserInteraction();
        list.findContainingItemView(host.onTop().findViewById(R.id.skin_instance_list_item_reference)).performClick();
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InstanceTimelineActivity));

        boolean shown = host.waitFor(() -> host.screen().contains("Wound care"));
        assertTrue("the timeline shows the instance's interaction: " + host.screen(), shown);
        String timeline = String.join("|", host.screen());
        assertTrue(timeline, timeline.contains("Left heel|Pressure sore"));
        assertTrue(timeline, timeline.contains("Dressing changed on the left heel"));

        // The toggle shows the body map and then offers to hide it.
        host.tap(R.id.skin_instance_viewer_list_item_show_hide_hight_holder);
        assertEquals(View.VISIBLE, host.onTop().findViewById(R.id.skin_instance_viewer_banner_image).getVisibility());
        assertTrue(host.screen().toString(), host.screen().contains("Hide location"));
    }
}
