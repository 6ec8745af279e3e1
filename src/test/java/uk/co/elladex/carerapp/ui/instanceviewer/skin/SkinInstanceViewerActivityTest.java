package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import static org.junit.Assert.assertTrue;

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

/**
 * After signing in, the skin instances of Arthur Green (opened as his timeline's skin button opens
 * them) list his seeded pressure sore on the left heel.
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
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // InteractionListActivity.openClientSkin starts this intent for the client shown.
        host.onTop().startActivity(new SkinInstanceViewerIntent(host.onTop(), 201));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof SkinInstanceViewerActivity));

        // The body map comes first; the user scrolls down to the instances below it.
        RecyclerView list = host.onTop().findViewById(R.id.skin_instance_status_list);
        boolean shown = host.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return host.screen().contains("Left heel");
        });
        assertTrue("the list shows the skin instance: " + host.screen(), shown);
        assertTrue(host.screen().contains("SK-700"));
    }

}
