/*
 * Walks from sign-in through the residents list, the resident's dashboard, About me and the body
 * map link to the skin instance list. It then checks the seeded instance's section title, count
 * and reference. The walk is public and static so that the timeline test starts from the same
 * screen, and it returns the Host with the list scrolled far enough for the instance row to be
 * bound.
 */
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
import uk.co.elladex.carerapp.ui.clientdashboard.ClientDashboardActivity;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileActivity;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListTest;

/**
 * After signing in, Arthur Green's About me links to his skin instances, which list his seeded
 * active pressure sore on the left heel under the active section's title.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SkinInstanceViewerActivityTest {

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
    public void theSkinInstancesOfAResidentAreListed() {
        Host host = openArthursSkinInstances(backend);
        // Joined with "|", so "Active|1|Left heel" requires the section title, the count and the
        // location to be adjacent in that order.
        String list = String.join("|", host.screen());
        assertTrue(list, list.contains("Active|1|Left heel"));
        assertTrue(list, list.contains("SK-700"));
    }

    /**
     * Signs in, taps Arthur's row, his dashboard's About me and its body map link, and scrolls
     * the skin instances below the body map into view.
     */
    public static Host openArthursSkinInstances(BackendServer backend) {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // Rows load asynchronously, and rowFor gives null until the resident's row exists.
        assertTrue(host.waitFor(() -> ResidentsListTest.rowFor(host, "Arthur Green") != null));
        // A user interaction is reported before the programmatic click on the row.
        host.onTop().onUserInteraction();
        ResidentsListTest.rowFor(host, "Arthur Green").performClick();
        assertTrue(host.waitFor(() -> host.onTop() instanceof ClientDashboardActivity));
        host.tap(R.id.about_me_sections);
        assertTrue(host.waitFor(() -> host.onTop() instanceof ClientProfileActivity));
        // The widget is first awaited until it exists, then required to be visible, so a profile
        // without the link fails here and not at the tap.
        assertTrue(host.waitFor(() -> host.onTop().findViewById(R.id.body_map_link_widget) != null));
        assertEquals(View.VISIBLE, host.onTop().findViewById(R.id.body_map_link_widget).getVisibility());
        host.tap(R.id.body_map_link_widget);
        assertTrue(host.waitFor(() -> host.onTop() instanceof SkinInstanceViewerActivity));

        RecyclerView list = host.onTop().findViewById(R.id.skin_instance_status_list);
        // The list is scrolled to its last position on every poll, so items added after the list
        // first binds are reached too; the instance rows lie below the body map and are bound only
        // once scrolled into view.
        boolean shown = host.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return host.screen().contains("Left heel");
        });
        assertTrue("the list shows the skin instance: " + host.screen(), shown);
        // Callers receive the host with the skin instance list on top and its instance row bound.
        return host;
    }
}
