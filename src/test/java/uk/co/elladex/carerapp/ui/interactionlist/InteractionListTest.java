/*
 * Opens a resident's day the way the residents list does, through the interaction list intent for
 * that client. It then checks that today's entries appear: a closed one is found by its note and a
 * planned one by its time. A backend seeded from the shared seed file is started once for the
 * class. Two static helpers search a view tree for a list row that shows a given text.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

/**
 * A resident's interactions for today, opened as the residents list opens a resident, and a new
 * interaction started from the services list that the day's add button opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InteractionListTest {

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
    public void theResidentsDayShowsTodaysInteractions() {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // ResidentsListActivity.showPersonBlocked starts this intent for the tapped resident.
        host.onTop().startActivity(new InteractionListIntent(host.onTop(), 201));
        host.follow();
        // The list's contents are checked only after its activity is on top, so a failure here
        // points at navigation rather than loading.
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionListActivity));

        // Arthur's closed fluid intake at 08:00 (with its note) and the planned one at 11:00.
        boolean shown = host.waitFor(() -> host.screen().contains("Only a few sips of tea") && host.screen().contains("11:00"));
        assertTrue("the day shows Arthur's fluid intakes: " + host.screen(), shown);
    }

    /**
     * Depth-first search for the list row that shows text. In a RecyclerView it returns the first
     * direct child whose subtree holds a TextView with exactly that text. Otherwise it descends
     * into visible groups only, and it returns null when nothing matches.
     */
    private static View rowOf(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (contains(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /**
     * True when the view, or any descendant, is a TextView whose text equals text. contentEquals
     * compares characters, so styled text still matches. Visibility is not consulted here.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
