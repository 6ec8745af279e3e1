/*
 * Opens the seeded planned interaction with InteractionDetailsIntent, goes to its supporting
 * documents, and taps the need's file to open ShowFileActivity. The test finishes by reading the
 * WebView's last loaded URL, which must be the bundled PDF viewer page with a file parameter, and
 * by opening that asset to prove it ships with the app.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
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
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.showfile.ShowFileActivity;

/**
 * From Arthur's planned fluid intake (opened as a deep link opens an interaction), the supporting
 * documents list the file of a need tied to fluid intake, which opens in the file preview.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InstructionFilesListActivityTest {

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
    public void theSupportingDocumentsOpenTheNeedsFileInThePreview() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // DeepLinkActivity.openInteractionDetails starts this intent for an interaction's id.
        host.onTop().startActivity(new InteractionDetailsIntent(host.onTop(), 5002));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        // isShown also requires every ancestor to be visible, so this waits until the documents
        // button is actually displayed before tapping it.
        assertTrue(host.waitFor(() -> host.onTop().findViewById(R.id.documents).isShown()));
        host.tap(R.id.documents);
        assertTrue(host.waitFor(() -> host.onTop() instanceof InstructionFilesListActivity));
        assertTrue("the list shows the need's file: " + host.screen(),
                host.waitFor(() -> host.screen().contains("Diabetes plan.pdf")));

        // The file is downloaded from the backend and shown in the assets' PDF viewer page.
        ListView needFiles = host.onTop().findViewById(R.id.list_needs);
        // performItemClick passes the first row's view, position 0 and that row's id to the item
        // click listener, as a tap on the row would.
        needFiles.performItemClick(needFiles.getChildAt(0), 0, needFiles.getItemIdAtPosition(0));
        assertTrue(host.waitFor(() -> host.onTop() instanceof ShowFileActivity));
        // Robolectric's WebView shadow records the URL it was asked to load instead of rendering
        // it.
        String page = shadowOf((WebView) host.onTop().findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the prefix is checked, since the value of the file parameter points at the
        // downloaded copy.
        assertTrue(page, page.startsWith("file:///android_asset/pdf_viewer/web/viewer.html?file="));
        // open throws if the viewer page is missing from the assets, which fails the test; closing
        // releases the stream.
        host.app.getAssets().open("pdf_viewer/web/viewer.html").close();
    }
}
