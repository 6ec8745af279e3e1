/*
 * Signs in, opens the side menu from the toolbar's navigation button and taps "Back up data". It
 * waits for the upload message on screen. It then checks that an object held by the backend starts
 * with the SQLite file header, which shows the app's database file was the one sent. The menu's
 * slide-in is moved along by advancing the main looper's clock and drawing frames into an
 * offscreen bitmap.
 */
package uk.co.elladex.carerapp.ui.widgets;

import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.residentslist.ResidentsListTest.find;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import backend.BackendServer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;

/** "Back up data" in the side menu uploads the app's database to the backup bucket. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SlideMenuBackupTest {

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
    public void theBackupReachesTheBucket() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        Toolbar toolbar = find(host.layOut(), Toolbar.class);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button is found through the toolbar's own navigation content description;
        // get(0) throws if nothing matches.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        host.onTop().onUserInteraction();
        found.get(0).performClick();
        // The menu slides in over the frames drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms move the clock on 960 ms in all, with each frame drawn so that
        // animations run by drawing keep going.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            host.layOut().draw(canvas);
        }
        assertTrue(host.waitFor(() -> host.screen().contains("Back up data")));
        found.clear();
        host.layOut().findViewsWithText(found, "Back up data", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        host.onTop().onUserInteraction();
        row.performClick();

        // The transfer runs on its own threads; the clock moves on while the screen waits.
        assertTrue(host.screen().toString(), host.waitFor(() -> {
            // Each poll moves the clock on 100 ms, so the upload's callbacks posted to the main
            // thread get to run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return host.screen().contains("The backup was uploaded");
        }));
        // Only the first 15 bytes are compared, the length of the header text; Math.min keeps
        // shorter objects from being read out of range.
        assertTrue(backend.objects().values().stream().anyMatch(bytes ->
                new String(bytes, 0, Math.min(15, bytes.length), StandardCharsets.US_ASCII).equals("SQLite format 3")));
    }
}
