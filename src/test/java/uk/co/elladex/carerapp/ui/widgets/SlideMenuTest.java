/*
 * Signs in, opens the side menu of the residents list from the toolbar and checks the menu's text:
 * the unread count beside Messages, the number of changes waiting to sync and the last entries.
 * The menu opens the same way as in the backup test, by advancing the clock and drawing frames
 * until the slide-in is done.
 */
package uk.co.elladex.carerapp.ui.widgets;

import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.residentslist.ResidentsListTest.find;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import java.time.Duration;
import java.util.ArrayList;
import org.robolectric.Shadows;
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

/**
 * The side menu of the residents list, opened from the toolbar: the unread message count, the
 * connection and sync state, backup, log out and the app's version.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SlideMenuTest {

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
    public void theMenuShowsTheUnreadCountTheSyncStateAndItsItems() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // The toolbar's navigation button opens the menu, which slides in over the frames drawn.
        Toolbar toolbar = find(host.layOut(), Toolbar.class);
        ArrayList<View> buttons = new ArrayList<>();
        toolbar.findViewsWithText(buttons, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        host.onTop().onUserInteraction();
        buttons.get(0).performClick();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms, about a second, with each frame drawn so the slide-in animation
        // moves on.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            host.layOut().draw(canvas);
        }

        assertTrue("menu: " + host.screen(), host.waitFor(() -> host.screen().contains("Back up data")));
        // Joining the screen texts with "|" lets neighbouring texts be matched in order:
        // "Messages|2|Alarms" holds only when 2 lies directly between those two entries.
        String menu = String.join("|", host.screen());
        // Two unread messages (Tom Baker's handover and Priya Shah's visit), nothing waiting to sync, the app's version.
        assertTrue(menu, menu.contains("Messages|2|Alarms"));
        // Nothing has been edited since sign-in, so no changes should be waiting.
        assertTrue(menu, menu.contains("0 changes waiting to sync"));
        // "Log out" must be directly followed by the version line in the order screen() gives.
        assertTrue(menu, menu.contains("Log out|Version 1.0"));
    }
}
