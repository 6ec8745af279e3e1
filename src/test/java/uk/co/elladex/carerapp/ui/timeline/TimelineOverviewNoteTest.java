/*
 * Starting from a resident's overview, opened by TimelineOverviewTest's shared opener, the test
 * taps the service button to open the interaction form. It types a public note, assigns a carer
 * through the assign screen and saves. It then polls the backend for the new record and the
 * overview for the note. The local rowOf returns the list row holding an exact text, so the click
 * reaches the row's handler.
 */
package uk.co.elladex.carerapp.ui.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsActivity;
import uk.co.elladex.carerapp.ui.view.activity.AssignCarerActivity;

/** "Add note" on a resident's overview opens the note form, and the saved note reaches the backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TimelineOverviewNoteTest {

    /**
     * Shared by the class's test; started once and stopped after it.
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
    public void aNoteAddedFromTheOverviewReachesTheBackend() throws Exception {
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        TimelineOverviewTest.openArthursOverview(host);

        host.tap(R.id.serviceButton);
        assertTrue("the note form opens: " + host.screen(), host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        host.type(R.id.publicNote, "Arthur asked for his newspaper");
        // A new (unplanned) note needs a carer: the user assigns one first.
        host.tap(R.id.assignCarerButton);
        assertTrue(host.waitFor(() -> host.onTop() instanceof AssignCarerActivity && host.screen().contains("Sarah Jones")));
        Activity assign = host.onTop();
        // The activity is told of a user interaction before the row is clicked, as a real touch
        // would do.
        assign.onUserInteraction();
        rowOf(host.layOut(), "Sarah Jones").performClick();
        // Confirms the chosen carer and returns to the form, which the next wait checks.
        host.tap(R.id.action);
        assertTrue(host.waitFor(() -> host.onTop() instanceof InteractionDetailsActivity));
        host.tap(R.id.footerSaveButton);

        // The next id after the seed's last, 5050.
        assertTrue("the note reaches the backend: " + host.screen(), host.waitFor(() -> backend.record("interactions", 5051) != null));
        // Fields are compared as strings through Host.field, so the service id is "7" and not a
        // number.
        assertEquals("7", Host.field(backend.record("interactions", 5051), "service_id"));
        assertEquals("Arthur asked for his newspaper", Host.field(backend.record("interactions", 5051), "note_public"));
        // Back on the overview, the note is among the day's recorded interactions.
        assertTrue("the overview shows the note: " + host.screen(), host.waitFor(() -> host.onTop() instanceof TimelineOverviewActivity
                && host.screen().contains("Arthur asked for his newspaper")));
    }

    /**
     * Depth-first over visible groups; a TextView whose whole text equals the given one matches.
     * When the match sits under a RecyclerView, that list's direct child is returned instead. So
     * RecyclerView > row > TextView yields the row, while a match outside any list yields the
     * TextView itself. It returns null when nothing matches.
     */
    private static View rowOf(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return view instanceof RecyclerView ? ((ViewGroup) view).getChildAt(i) : row;
            }
        }
        return null;
    }
}
