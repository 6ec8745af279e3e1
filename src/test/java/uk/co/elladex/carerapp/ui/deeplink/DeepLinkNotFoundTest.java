/*
 * Checks the deep link's failure path: an interaction id that is not in the seed leaves
 * DeepLinkActivity on top, showing a not-found message instead of opening the details. The backend
 * follows the same once-per-class start and stop as the other screen tests.
 */
package uk.co.elladex.carerapp.ui.deeplink;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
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

/** A link to an interaction the backend doesn't hold, opened while the carer is signed in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeepLinkNotFoundTest {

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
    public void aLinkToAMissingInteractionSaysItWasNotFound() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // This id is not held by the seeded backend, so the fetch for it finds nothing.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("carerapp://interactions/987654"));
        link.setComponent(link.resolveActivity(host.app.getPackageManager()));
        host.onTop().startActivity(link);
        host.follow();
        // Unlike the found case, no handoff follows, so the deep-link screen is expected to stay
        // on top.
        assertTrue(host.onTop() instanceof DeepLinkActivity);
        // If the wait times out, the assertion message prints the texts that were on screen, to
        // show what appeared instead of the message.
        assertTrue(host.screen().toString(), host.waitFor(() -> host.screen().contains("The interaction was not found")));
    }
}
