/*
 * Checks that each message tab lists the right messages by finding the tab's page inside the pager
 * from its horizontal position. A received unread message must appear on the Unread tab, and a
 * message the signed-in carer sent must not. After replying to the received message and switching
 * to the Sent tab, the reply's subject must be listed there. Each check lays the screen out first,
 * so the page positions it relies on are current.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.elladex.carerapp.ui.view.activity.MessagesListsTest.click;
import static uk.co.elladex.carerapp.ui.view.activity.MessagesListsTest.withText;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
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
 * The message tabs show what their titles say: the Unread tab lists a message that Priya Shah (a
 * nurse) sent to Sarah and not Sarah's own message, and a reply that Sarah sends is listed in her
 * Sent tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageTabsTest {

    /**
     * These tab indices double as pager page indices: lists expects page n to sit at a left offset
     * of n times the pager width.
     */
    private static final int UNREAD = 0;
    private static final int SENT = 2;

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
    public void receivedAndSentMessagesAreListedInTheirTabs() {
        Host host = MessagesListsTest.openMessages(backend);
        assertTrue("Priya's message is unread", host.waitFor(() -> lists(host, UNREAD, "Podiatrist visit")));
        // Asserted once, without waiting, because the unread list has already filled by the
        // previous check.
        assertFalse(lists(host, UNREAD, "Dressing stock"));

        click(withText(host, "Podiatrist visit"), host);
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessageDetailsActivity));
        host.tap(R.id.reply_button);
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessageSendActivity && host.screen().contains("Priya Shah")));
        host.tap(R.id.action);
        assertTrue(host.waitFor(() -> host.onTop() instanceof MessagesListsActivity));
        ((TabView) host.onTop().findViewById(R.id.tabview)).getTabAt(SENT).select();
        assertTrue("the reply is sent", host.waitFor(() -> lists(host, SENT, "Podiatrist visit")));
    }

    /** Whether the tab's page, laid out side by side as the pager places its pages, lists a message with this text. */
    private static boolean lists(Host host, int tab, String text) {
        // Laid out first so that page left offsets and the pager width are set. Without this, both
        // could read as zero and every page would match tab 0.
        host.layOut();
        ViewPager pager = host.onTop().findViewById(R.id.activity_messages_lists_view);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // Example: in a pager 1080 wide, the Sent page sits at left 2160, so only that page
            // matches tab 2. Pages the pager keeps off screen still count, because the match uses
            // position rather than visibility.
            if (page.getLeft() == tab * pager.getWidth() && !found.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
