/*
 * Checks that a view intent for an interaction link, resolved through the package manager, opens
 * DeepLinkActivity, which then hands off to InteractionDetailsActivity with the id taken from the
 * link. One seeded backend serves the whole class: it is started before any test and stopped after
 * all of them, so every Host in the class sees the same server state.
 */
package uk.co.elladex.carerapp.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;

/** A link to an interaction, opened while the carer is signed in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeepLinkActivityTest {

    /**
     * Shared by every test in the class; it is only valid between startTheBackend and
     * stopTheBackend.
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
    public void aLinkToAnInteractionFetchesItAndOpensItsDetails() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // The system resolves the link through the manifest's intent filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("carerapp://interactions/5002"));
        // The component comes from resolving the intent, so the test depends on the manifest's
        // intent filter matching the scheme and host instead of naming DeepLinkActivity directly.
        link.setComponent(link.resolveActivity(host.app.getPackageManager()));
        host.onTop().startActivity(link);
        // The started activity only becomes what onTop returns after follow, so the instanceof
        // check must come after this call.
        host.follow();
        Activity deepLink = host.onTop();
        assertTrue(deepLink instanceof DeepLinkActivity);

        // Once the backend's interaction is stored, the screen opens its details.
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        // The link's last path segment, 5002, must arrive as the "interaction_id" extra; with the
        // default of 0, a missing extra fails this comparison.
        assertEquals(5002, host.onTop().getIntent().getIntExtra("interaction_id", 0));
        assertTrue(host.waitFor(() -> host.screen().contains("Fluid intake")));
    }
}
