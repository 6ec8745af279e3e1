/*
 * Signs in, then hands the residents list a scanned NDEF tag intent the way foreground dispatch
 * would, and waits for the interaction screen to open and show the resident's and the service's
 * names.
 */
package uk.co.elladex.carerapp.business;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import androidx.test.platform.app.InstrumentationRegistry;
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
import uk.co.elladex.carerapp.data.model.NfcTag;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;

/**
 * Scanning a resident's service tag (as the set-up writes it) on the residents list opens an
 * interaction of that service for the resident.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NfcTagHandlerTest {

    /**
     * One server for the whole class, started before and stopped after every test.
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
    public void scanningAServiceTagOpensAnInteraction() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // Arthur's fluid intake tag, in unit 10, written by Sarah.
        NfcTag tag = new NfcTag(10, 100, NfcTag.NFC_NDEF_ACTION_INTERACTION, 201, 11);
        // The tag's NDEF message goes in EXTRA_NDEF_MESSAGES as a one-element Parcelable array,
        // the form NfcAdapter delivers.
        Intent scanned = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {tag.getNdefMessage()});
        // Foreground dispatch hands the tag to the resumed activity as a new intent.
        Activity resumed = host.onTop();
        // Instrumentation drives the lifecycle calls directly, outside the Host's bookkeeping.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(resumed);
        system.callActivityOnNewIntent(resumed, scanned);
        system.callActivityOnResume(resumed);

        // Handling the tag may wait on background work, so waitFor keeps idling and following
        // until the details activity is on top; a failure message lists the screen.
        assertTrue("the interaction opens: " + host.screen(),
                host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        // The screen is read anew on each poll, since the details fill in after the activity
        // opens.
        assertTrue("details: " + host.screen(), host.waitFor(() -> host.screen().contains("Arthur") && host.screen().contains("Fluid intake")));
    }
}
