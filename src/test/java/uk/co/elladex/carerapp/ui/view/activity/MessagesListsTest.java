/*
 * Checks that the message lists show the seeded received and sent messages. It also holds helpers
 * the other message tests share. openMessages signs in and brings up the lists; withText finds a
 * view by the text it shows, and click taps it the way a user would. The test checks the first
 * tab's text, then selects tab index 2 and checks the sent subject.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import backend.BackendServer;
import java.nio.file.Path;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.TabView;

/**
 * After signing in as the seeded carer, the message tabs (opened as the side menu's "Messages"
 * item opens them) show the seeded received and sent messages.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessagesListsTest {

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
    public void theMessageTabsShowTheSeededMessages() {
        Host host = openMessages(backend);

        // "Handover" was sent to Sarah by Tom Baker.
        boolean shown = host.waitFor(() -> host.screen().contains("Handover"));
        // The screen text goes into the failure message, so a failing run shows what the lists
        // held.
        assertTrue("the lists show the seeded messages: " + host.screen(), shown);
        assertTrue(host.screen().contains("Tom Baker"));

        // The "Sent" tab lists what Sarah sent.
        ((TabView) host.onTop().findViewById(R.id.tabview)).getTabAt(2).select();
        assertTrue(host.waitFor(() -> host.screen().contains("Dressing stock")));
    }

    /** Signs in and opens the message lists as the side menu's "Messages" item does. */
    static Host openMessages(BackendServer backend) {
        Host host = Host.start(backend);
        assertTrue(host.signIn());
        // Started from the activity on top with an explicit class, as the side menu's item does.
        // Every startActivity in these tests is followed by follow before the new screen is
        // checked.
        host.onTop().startActivity(new Intent(host.onTop(), MessagesListsActivity.class));
        host.follow();
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessagesListsActivity));
        return host;
    }

    /** The user taps the view, or the clickable view around it. */
    static void click(View view, Host host) {
        // Climbs to the nearest ancestor with a click listener, so tapping a label inside a row
        // reaches the row's listener. If no ancestor has a listener, the root view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // onUserInteraction runs before the click, as the system calls it before delivering a
        // touch, so code hooked there sees the tap.
        host.onTop().onUserInteraction();
        view.performClick();
        host.waitFor(() -> true);
    }

    /** The first view of the screen on top that shows the text. */
    static View withText(Host host, String text) {
        ArrayList<View> found = new ArrayList<>();
        host.onTop().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the argument, ignoring case, so a longer
        // label holding it also matches. If nothing matches, get(0) throws
        // IndexOutOfBoundsException.
        return found.get(0);
    }
}
