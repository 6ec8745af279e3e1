/*
 * Drives the message screens end to end against a backend started once for the class from the seed
 * file. The test opens the seeded handover message from the lists and checks that backend message
 * 1 becomes read. It then goes through the reply composer and back to the lists, reopens the
 * message and archives it. The helpers find views either by the text they show or by id among
 * visible views only.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.view.activity.MessagesListsTest.click;
import static uk.co.elladex.carerapp.ui.view.activity.MessagesListsTest.withText;

import android.view.View;
import android.view.ViewGroup;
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
 * Opening a received message marks it read, its reply is addressed to the sender, and archiving
 * it reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageDetailsActivityTest {

    /**
     * Started before the test and stopped after it. The test reads its records directly to see
     * what the app sent.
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
    public void readingReplyingToAndArchivingAMessage() {
        Host host = MessagesListsTest.openMessages(backend);
        openHandover(host);
        assertTrue(host.screen().contains("Arthur drank very little this morning, please keep offering drinks."));
        // Polled through waitFor rather than asserted once, because the record changes only after
        // the app's update has reached the backend.
        assertTrue("the backend keeps the read", host.waitFor(() -> backend.record("messages", 1).get("is_read").getAsBoolean()));

        // A reply opens the composer addressed to the sender; its back leads to the lists.
        host.tap(R.id.reply_button);
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessageSendActivity && host.screen().contains("Tom Baker")));
        host.onTop().onBackPressed();
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessagesListsActivity));

        // The message is reopened because Back from the composer leaves the lists on top, not the
        // details screen.
        openHandover(host);
        // The toolbar holds a hidden icon with the same id; the user taps the shown one.
        click(shown(host.onTop().getWindow().getDecorView(), R.id.archive), host);
        assertTrue("the backend keeps the archive", host.waitFor(() -> backend.record("messages", 1).get("archived").getAsBoolean()));
    }

    private static void openHandover(Host host) {
        assertTrue(host.waitFor(() -> host.screen().contains("Handover")));
        click(withText(host, "Handover"), host);
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessageDetailsActivity && host.screen().contains("Tom Baker")));
    }

    /**
     * Searches depth-first for the first view with this id that is shown. A matching view that is
     * hidden is skipped, but its children are still searched. Returns null when no shown view has
     * the id.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        // The ViewGroup check is part of the loop condition, so a plain View runs no iterations
        // and the method falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
